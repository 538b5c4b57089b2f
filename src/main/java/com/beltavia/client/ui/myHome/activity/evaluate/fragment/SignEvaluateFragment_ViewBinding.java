/*
 * Assigns each @BindView field of SignEvaluateFragment from the source by resource ID, and clears
 * those fields again in unbind. The constructor looks up every view through the finder. Fields
 * declared with a concrete widget type use the typed lookup; the three fields declared as plain
 * View use the untyped one. The quoted text in each call names the field for the finder's message
 * if that lookup fails. unbind nulls every field and then the target, so a second call finds no
 * target and throws.
 */
package com.beltavia.client.ui.myHome.activity.evaluate.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class SignEvaluateFragment_ViewBinding<T extends SignEvaluateFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null target marks a binding that has already
   * been released.
   */
  protected T target;

  public SignEvaluateFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names here must match the fragment's exactly, including sign_evaluate_hiht and
    // ratingbar_sign_eveluate_text_nor, so a rename in the fragment has to be repeated here.
    target.sign_evaluate_edit = finder.findRequiredViewAsType(source, R.id.sign_evaluate_edit, "field 'sign_evaluate_edit'", EditText.class);
    target.sign_evaluate_hiht = finder.findRequiredViewAsType(source, R.id.sign_evaluate_hiht, "field 'sign_evaluate_hiht'", TextView.class);
    target.ratingbar_sign_evaluate = finder.findRequiredViewAsType(source, R.id.ratingbar_sign_evaluate, "field 'ratingbar_sign_evaluate'", RatingBar.class);
    target.ratingbar_sign_evaluate_text = finder.findRequiredViewAsType(source, R.id.ratingbar_sign_evaluate_text, "field 'ratingbar_sign_evaluate_text'", ImageView.class);
    // This field's name differs from its resource ID, ratingbar_sign_evaluate_text_nor; the call
    // pairs the two explicitly.
    target.ratingbar_sign_eveluate_text_nor = finder.findRequiredViewAsType(source, R.id.ratingbar_sign_evaluate_text_nor, "field 'ratingbar_sign_eveluate_text_nor'", TextView.class);
    target.tv_confirm_complete_confirmStart = finder.findRequiredViewAsType(source, R.id.tv_confirm_complete_confirmStart, "field 'tv_confirm_complete_confirmStart'", TextView.class);
    // weiping_sign, yiping_sign and content_line are declared as View, so they need no type check
    // and use the untyped lookup.
    target.weiping_sign = finder.findRequiredView(source, R.id.weiping_sign, "field 'weiping_sign'");
    target.yiping_sign = finder.findRequiredView(source, R.id.yiping_sign, "field 'yiping_sign'");
    target.yiping_content = finder.findRequiredViewAsType(source, R.id.yiping_content, "field 'yiping_content'", TextView.class);
    target.content_line = finder.findRequiredView(source, R.id.content_line, "field 'content_line'");
    target.yiping_tag = finder.findRequiredViewAsType(source, R.id.yiping_tag, "field 'yiping_tag'", TextView.class);
    target.yiping_star = finder.findRequiredViewAsType(source, R.id.yiping_star, "field 'yiping_star'", ImageView.class);
    target.yiping_shijian = finder.findRequiredViewAsType(source, R.id.yiping_shijian, "field 'yiping_shijian'", TextView.class);
    target.yiping_ratingbar = finder.findRequiredViewAsType(source, R.id.yiping_ratingbar, "field 'yiping_ratingbar'", RatingBar.class);
    target.yiping_tag_ll = finder.findRequiredViewAsType(source, R.id.yiping_tag_ll, "field 'yiping_tag_ll'", LinearLayout.class);
    target.evaluate_sign_bottom_tv = finder.findRequiredViewAsType(source, R.id.evaluate_sign_bottom_tv, "field 'evaluate_sign_bottom_tv'", ImageView.class);
    target.sign_empty_ll = finder.findRequiredViewAsType(source, R.id.sign_empty_ll, "field 'sign_empty_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each reference keeps the fragment from holding its views after unbind.
    target.sign_evaluate_edit = null;
    target.sign_evaluate_hiht = null;
    target.ratingbar_sign_evaluate = null;
    target.ratingbar_sign_evaluate_text = null;
    target.ratingbar_sign_eveluate_text_nor = null;
    target.tv_confirm_complete_confirmStart = null;
    target.weiping_sign = null;
    target.yiping_sign = null;
    target.yiping_content = null;
    target.content_line = null;
    target.yiping_tag = null;
    target.yiping_star = null;
    target.yiping_shijian = null;
    target.yiping_ratingbar = null;
    target.yiping_tag_ll = null;
    target.evaluate_sign_bottom_tv = null;
    target.sign_empty_ll = null;

    this.target = null;
  }
}
