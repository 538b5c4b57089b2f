package com.beltavia.client.customview.picassocor;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import it.sephiroth.android.library.picasso.Transformation;

/**
 * Crops a picture to a circle: the largest centred square of it, with the corners outside the
 * circle transparent. Used for avatars.
 */
public class RoundTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Offsets centre the square: a 300x200 picture gives size 200, x 50, y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle lies inside the square, so the clamped edges never show.
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // Picasso expects the source to be recycled when a new bitmap is returned.
        if (square != source) {
            // createBitmap may hand back the source itself, which must not be recycled twice.
            square.recycle();
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Every RoundTransform gives the same output, so one fixed key serves Picasso's cache.
        return "round";
    }
}
