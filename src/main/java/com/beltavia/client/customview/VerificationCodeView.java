/*
 * Builds a row of four digit boxes with a transparent EditText over them, then mirrors the
 * EditText's text into the boxes. Every change runs showCode() to fill the boxes and move the
 * highlight. It then tells the InputCompleteListener about a deletion or a completed code.
 * getInputContent() reads the EditText, the only store of the digits; the boxes only display them.
 */
package com.beltavia.client.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltavia.client.R;

/**
 * Entry for a four-digit code: one box per digit. The digits are typed into an invisible field
 * that lies over the boxes; the box waiting for the next digit is highlighted.
 */
public class VerificationCodeView extends RelativeLayout {

    private static final int CODE_LENGTH = 4;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Each box side is 44dp, so density 2 gives 88 px. The EditText uses the same height so it
        // covers the row.
        int boxSize = (int) (44 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(getResources().getColor(R.color.topbar_title));
            box.setBackgroundResource(R.drawable.verification_box_bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxSize, boxSize);
            lp.leftMargin = lp.rightMargin = (int) (6 * density);
            row.addView(box, lp);
            boxes[i] = box;
        }
        LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(CENTER_IN_PARENT);
        addView(row, rowParams);

        // Added after the row, so it lies on top and receives the taps and keyboard input.
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        // Transparent text and background, no cursor and no long press leave only the boxes
        // visible.
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at four characters; longer input is cut.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        LayoutParams editParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize);
        editParams.addRule(CENTER_IN_PARENT);
        addView(editText, editParams);

        editText.addTextChangedListener(new TextWatcher() {
            // The length before each edit. In afterTextChanged this name means the field, because
            // the onTextChanged parameter of the same name is local to that method.
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                if (inputCompleteListener == null) {
                    return;
                }
                // A shorter text reports deleteContent and a text of four reports inputComplete.
                // Other edits report nothing.
                if (s.length() < before) {
                    inputCompleteListener.deleteContent();
                } else if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
        // Puts the highlight on the first box before any typing.
        showCode("");
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Highlights the box for the next digit, capped at the last box: "" marks box 0, "12"
            // marks box 2, "1234" marks box 3.
            boxes[i].setSelected(i == Math.min(code.length(), CODE_LENGTH - 1));
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The digits typed so far.
     */
    public String getInputContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        /**
         * Called when the last box has been filled.
         */
        void inputComplete();

        /**
         * Called when a digit has been deleted.
         */
        void deleteContent();
    }
}
