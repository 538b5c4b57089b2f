/*
 * Wires the views of a BeCompletedFragment's layout into its fields, and later clears them. The
 * constructor looks up each view by resource id in source through the Finder and stores it
 * directly into a field of the target. The unbind method sets those same fields back to null and
 * then drops its own target reference. Construction must come first. Unbind may run only once per
 * instance: a second call finds target null and throws.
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

/**
 * T is bounded by BeCompletedFragment, so an instance of a subclass can be bound with the same
 * field set. The fields are written directly from this package, so none of them can be private in
 * the fragment.
 */
public class BeCompletedFragment_ViewBinding<T extends BeCompletedFragment>
  implements Unbinder
{
  /**
   * Set in the constructor and nulled by unbind; a null value here marks that the bindings were
   * already cleared.
   */
  protected T target;
  
  /**
   * source is whatever the Finder searches, such as a root View. Every lookup is required, so a
   * missing id or a view of another class stops construction with an exception from the Finder,
   * and fields assigned before that point stay set on the fragment.
   */
  public BeCompletedFragment_ViewBinding(T target, Finder finder, Object source)
  {
    // Stored before any lookup so that unbind later clears the same object. A null target is not
    // checked and fails at the first field write with a NullPointerException.
    this.target = target;
    
    // Each string argument is only the description the Finder uses in its error message. The Class
    // argument is what the found view is cast to, so it must agree with both the field's declared
    // type and the view's class in the layout.
    target.ratingbar_becompleted_evaluate_sjs = finder.findRequiredViewAsType(source, R.id.ratingbar_becompleted_evaluate_sjs, "field 'ratingbar_becompleted_evaluate_sjs'", RatingBar.class);
    target.ratingbar_becompleted_evaluate_xmgj = finder.findRequiredViewAsType(source, R.id.ratingbar_becompleted_evaluate_xmgj, "field 'ratingbar_becompleted_evaluate_xmgj'", RatingBar.class);
    target.ratingbar_becompleted_evaluate_azgcs = finder.findRequiredViewAsType(source, R.id.ratingbar_becompleted_evaluate_azgcs, "field 'ratingbar_becompleted_evaluate_azgcs'", RatingBar.class);
    target.ratingbar_becompleted_evaluate_gz = finder.findRequiredViewAsType(source, R.id.ratingbar_becompleted_evaluate_gz, "field 'ratingbar_becompleted_evaluate_gz'", RatingBar.class);
    target.ratingbar_becompleted_evaluate_gczl = finder.findRequiredViewAsType(source, R.id.ratingbar_becompleted_evaluate_gczl, "field 'ratingbar_becompleted_evaluate_gczl'", RatingBar.class);
    target.ratingbar_becompleted_evaluate_fwtd = finder.findRequiredViewAsType(source, R.id.ratingbar_becompleted_evaluate_fwtd, "field 'ratingbar_becompleted_evaluate_fwtd'", RatingBar.class);
    target.hint_becompleted_evaluate_sjs = finder.findRequiredViewAsType(source, R.id.hint_becompleted_evaluate_sjs, "field 'hint_becompleted_evaluate_sjs'", TextView.class);
    target.hint_becompleted_evaluate_xmgj = finder.findRequiredViewAsType(source, R.id.hint_becompleted_evaluate_xmgj, "field 'hint_becompleted_evaluate_xmgj'", TextView.class);
    target.hint_becompleted_evaluate_gz = finder.findRequiredViewAsType(source, R.id.hint_becompleted_evaluate_gz, "field 'hint_becompleted_evaluate_gz'", TextView.class);
    target.hint_becompleted_evaluate_azgcs = finder.findRequiredViewAsType(source, R.id.hint_becompleted_evaluate_azgcs, "field 'hint_becompleted_evaluate_azgcs'", TextView.class);
    target.hiti_becompleted_evaluate_sjs = finder.findRequiredViewAsType(source, R.id.hiti_becompleted_evaluate_sjs, "field 'hiti_becompleted_evaluate_sjs'", ImageView.class);
    target.hiti_becompleted_evaluate_xmgj = finder.findRequiredViewAsType(source, R.id.hiti_becompleted_evaluate_xmgj, "field 'hiti_becompleted_evaluate_xmgj'", ImageView.class);
    target.hiti_becompleted_evaluate_azgcs = finder.findRequiredViewAsType(source, R.id.hiti_becompleted_evaluate_azgcs, "field 'hiti_becompleted_evaluate_azgcs'", ImageView.class);
    target.hiti_becompleted_evaluate_gz = finder.findRequiredViewAsType(source, R.id.hiti_becompleted_evaluate_gz, "field 'hiti_becompleted_evaluate_gz'", ImageView.class);
    // Unlike the hint_ views bound as TextView above, this one and the next are bound as
    // ImageView. The fragment fields and the layout views must therefore be ImageView-compatible.
    target.hint_becompleted_evaluate_fwtd = finder.findRequiredViewAsType(source, R.id.hint_becompleted_evaluate_fwtd, "field 'hint_becompleted_evaluate_fwtd'", ImageView.class);
    target.hint_becompleted_evaluate_gczl = finder.findRequiredViewAsType(source, R.id.hint_becompleted_evaluate_gczl, "field 'hint_becompleted_evaluate_gczl'", ImageView.class);
    // Stored only as a TextView; this class attaches no click listener or other behaviour to it.
    target.tv_confirm_becompleted_confirmStart = finder.findRequiredViewAsType(source, R.id.tv_confirm_becompleted_confirmStart, "field 'tv_confirm_becompleted_confirmStart'", TextView.class);
    target.becompleted_evaluate_edit = finder.findRequiredViewAsType(source, R.id.becompleted_evaluate_edit, "field 'becompleted_evaluate_edit'", EditText.class);
    target.becompleted_evaluate_hiht = finder.findRequiredViewAsType(source, R.id.becompleted_evaluate_hiht, "field 'becompleted_evaluate_hiht'", TextView.class);
    // findRequiredView without a Class returns a plain View, so these two fields need only be
    // View-typed and no cast is checked for them.
    target.weiping_becompleted_view = finder.findRequiredView(source, R.id.weiping_becompleted_view, "field 'weiping_becompleted_view'");
    target.yiping_becomplted_view = finder.findRequiredView(source, R.id.yiping_becomplted_view, "field 'yiping_becomplted_view'");
    target.becompleted_yiping_shijian = finder.findRequiredViewAsType(source, R.id.becompleted_yiping_shijian, "field 'becompleted_yiping_shijian'", TextView.class);
    target.evaluate_becompleted_bottom_tv = finder.findRequiredViewAsType(source, R.id.evaluate_becompleted_bottom_tv, "field 'evaluate_becompleted_bottom_tv'", TextView.class);
    target.have_becomplted_content = finder.findRequiredViewAsType(source, R.id.have_becomplted_content, "field 'have_becomplted_content'", TextView.class);
    target.becompleted_empty_ll = finder.findRequiredViewAsType(source, R.id.becompleted_empty_ll, "field 'becompleted_empty_ll'", LinearLayout.class);
    
    // The separator lines are also bound as plain View, not as a narrower type.
    target.share_top_line = finder.findRequiredView(source, R.id.share_top_line, "field 'share_top_line'");
    target.gz_xu_line = finder.findRequiredView(source, R.id.gz_xu_line, "field 'gz_xu_line'");
    target.az_xu_line = finder.findRequiredView(source, R.id.az_xu_line, "field 'az_xu_line'");
    target.sjs_xu_line = finder.findRequiredView(source, R.id.sjs_xu_line, "field 'sjs_xu_line'");
    target.xmgj_xu_line = finder.findRequiredView(source, R.id.xmgj_xu_line, "field 'xmgj_xu_line'");
    
    // Four LinearLayout containers; this class only stores them and adds no children.
    target.az_service_tag_ll = finder.findRequiredViewAsType(source, R.id.az_service_tag_ll, "field 'az_service_tag_ll'", LinearLayout.class);
    target.sjs_service_tag_ll = finder.findRequiredViewAsType(source, R.id.sjs_service_tag_ll, "field 'sjs_service_tag_ll'", LinearLayout.class);
    target.xmgj_service_tag_ll = finder.findRequiredViewAsType(source, R.id.xmgj_service_tag_ll, "field 'xmgj_service_tag_ll'", LinearLayout.class);
    target.service_tag_ll = finder.findRequiredViewAsType(source, R.id.service_tag_ll, "field 'service_tag_ll'", LinearLayout.class);
    
    target.sjs_have_evaluate_service_tag = finder.findRequiredViewAsType(source, R.id.sjs_have_evaluate_service_tag, "field 'sjs_have_evaluate_service_tag'", TextView.class);
    target.xmgj_have_evaluate_service_tag = finder.findRequiredViewAsType(source, R.id.xmgj_have_evaluate_service_tag, "field 'xmgj_have_evaluate_service_tag'", TextView.class);
    target.az_have_evaluate_service_tag = finder.findRequiredViewAsType(source, R.id.az_have_evaluate_service_tag, "field 'az_have_evaluate_service_tag'", TextView.class);
    target.have_evaluate_service_tag = finder.findRequiredViewAsType(source, R.id.have_evaluate_service_tag, "field 'have_evaluate_service_tag'", TextView.class);
    
    // Each RatingBar bound here has a matching null write in unbind. A field added to one list
    // must be added to the other, or unbind leaves it holding its view.
    target.sjs_have_ratingbar_service = finder.findRequiredViewAsType(source, R.id.sjs_have_ratingbar_service, "field 'sjs_have_ratingbar_service'", RatingBar.class);
    target.xmgj_have_ratingbar_service = finder.findRequiredViewAsType(source, R.id.xmgj_have_ratingbar_service, "field 'xmgj_have_ratingbar_service'", RatingBar.class);
    target.az_have_ratingbar_service = finder.findRequiredViewAsType(source, R.id.az_have_ratingbar_service, "field 'az_have_ratingbar_service'", RatingBar.class);
    target.gz_have_ratingbar_service = finder.findRequiredViewAsType(source, R.id.gz_have_ratingbar_service, "field 'gz_have_ratingbar_service'", RatingBar.class);
    target.have_ratingbar_service = finder.findRequiredViewAsType(source, R.id.have_ratingbar_service, "field 'have_ratingbar_service'", RatingBar.class);
    target.have_ratingbar_service_gc = finder.findRequiredViewAsType(source, R.id.have_ratingbar_service_gc, "field 'have_ratingbar_service_gc'", RatingBar.class);
    
    target.sjs_have_tv_service_star = finder.findRequiredViewAsType(source, R.id.sjs_have_tv_service_star, "field 'sjs_have_tv_service_star'", ImageView.class);
    target.xmgj_have_tv_service_star = finder.findRequiredViewAsType(source, R.id.xmgj_have_tv_service_star, "field 'xmgj_have_tv_service_star'", ImageView.class);
    target.az_have_tv_service_star = finder.findRequiredViewAsType(source, R.id.az_have_tv_service_star, "field 'az_have_tv_service_star'", ImageView.class);
    target.gz_have_tv_service_star = finder.findRequiredViewAsType(source, R.id.gz_have_tv_service_star, "field 'gz_have_tv_service_star'", ImageView.class);
    
    // Last two lookups. If either fails, every field above has already been written to target, yet
    // the binding object is never returned, so no unbind can clear those fields.
    target.have_tv_service_star = finder.findRequiredViewAsType(source, R.id.have_tv_service_star, "field 'have_tv_service_star'", ImageView.class);
    target.have_tv_service_star_gc = finder.findRequiredViewAsType(source, R.id.have_tv_service_star_gc, "field 'have_tv_service_star_gc'", ImageView.class);
  }
  
  /**
   * Clears every field the constructor set, so the fragment keeps no references to these views
   * after the call. It must follow construction and run at most once.
   */
  @Override
  public void unbind()
  {
    // Copied to a local so the check and all writes below use one reference, even though
    // this.target is reset at the end.
    T target = this.target;
    // A second unbind arrives here with target already null and fails with IllegalStateException
    // rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The null writes follow the constructor's lookup order. The order has no effect because each
    // write is independent, but matching it makes a missed field easier to spot.
    target.ratingbar_becompleted_evaluate_sjs = null;
    target.ratingbar_becompleted_evaluate_xmgj = null;
    target.ratingbar_becompleted_evaluate_azgcs = null;
    target.ratingbar_becompleted_evaluate_gz = null;
    target.ratingbar_becompleted_evaluate_gczl = null;
    target.ratingbar_becompleted_evaluate_fwtd = null;
    target.hint_becompleted_evaluate_sjs = null;
    target.hint_becompleted_evaluate_xmgj = null;
    target.hint_becompleted_evaluate_gz = null;
    target.hint_becompleted_evaluate_azgcs = null;
    target.hiti_becompleted_evaluate_sjs = null;
    target.hiti_becompleted_evaluate_xmgj = null;
    target.hiti_becompleted_evaluate_azgcs = null;
    target.hiti_becompleted_evaluate_gz = null;
    target.hint_becompleted_evaluate_fwtd = null;
    target.hint_becompleted_evaluate_gczl = null;
    target.tv_confirm_becompleted_confirmStart = null;
    target.becompleted_evaluate_edit = null;
    target.becompleted_evaluate_hiht = null;
    // The two plain View fields are cleared the same way as the typed ones.
    target.weiping_becompleted_view = null;
    target.yiping_becomplted_view = null;
    target.becompleted_yiping_shijian = null;
    target.evaluate_becompleted_bottom_tv = null;
    target.have_becomplted_content = null;
    target.becompleted_empty_ll = null;
    
    // Separator views, mirroring the second group of lookups.
    target.share_top_line = null;
    target.gz_xu_line = null;
    target.az_xu_line = null;
    target.sjs_xu_line = null;
    target.xmgj_xu_line = null;
    
    target.az_service_tag_ll = null;
    target.sjs_service_tag_ll = null;
    target.xmgj_service_tag_ll = null;
    target.service_tag_ll = null;
    
    target.sjs_have_evaluate_service_tag = null;
    target.xmgj_have_evaluate_service_tag = null;
    target.az_have_evaluate_service_tag = null;
    target.have_evaluate_service_tag = null;
    
    target.sjs_have_ratingbar_service = null;
    target.xmgj_have_ratingbar_service = null;
    target.az_have_ratingbar_service = null;
    target.gz_have_ratingbar_service = null;
    target.have_ratingbar_service = null;
    target.have_ratingbar_service_gc = null;
    
    target.sjs_have_tv_service_star = null;
    target.xmgj_have_tv_service_star = null;
    target.az_have_tv_service_star = null;
    target.gz_have_tv_service_star = null;
    
    // Final field writes; after these the fragment holds no view from this binding.
    target.have_tv_service_star = null;
    target.have_tv_service_star_gc = null;
    
    // Done last, after all fields are cleared; this is what makes a later unbind call hit the
    // exception above.
    this.target = null;
  }
}
