/*
 * Loads banner images into an ImageView with Glide, picking the placeholder before each load from
 * the isDefault flag that setPlaceholder sets.
 */
package com.beltavia.client.indicator.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beltavia.client.R;

public class BannerLoader implements ImageLoader {
    private int placeholder= R.drawable.bg_jiazai;//图片占位图
    public boolean isDefault =true;

    @Override
    public void initLoader(Context context) {
    }

    @Override
    public void load(Context context, ImageView imageView, Object path) {
        // A null path loads nothing and leaves the ImageView as it was.
        if (path == null) {
            return;
        }

        if (isDefault){
            placeholder=R.drawable.bg_jiazai;
        }else {
            placeholder=0;
        }

        // String paths get only an error image, while Integer resource ids also get a placeholder
        // during loading. Any other path type is ignored.
        if (path instanceof String) {
            Glide.with(context)
                    .load((String) path)
                    .error(placeholder)
                    .into(imageView);
        } else if (path instanceof Integer) {
            Glide.with(context)
                    .load((Integer) path)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public BannerLoader setPlaceholder(boolean flag) {
        this.isDefault = flag;
        return this;
    }

}
