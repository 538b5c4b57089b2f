/*
 * Binds the views of an inflated layout into an AlreadyAddedProjectFragment's fields and routes
 * clicks on eight views to that fragment's onClick. The constructor finds each view by id in
 * source through the Finder and assigns the typed view to the target's field. For clickable views
 * it also keeps the raw View in a private field and installs a debouncing listener. unbind
 * reverses this: it nulls the target's fields, detaches each stored listener and finally clears
 * target, so it can succeed only once.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class AlreadyAddedProjectFragment_ViewBinding<T extends AlreadyAddedProjectFragment> implements Unbinder {
  /**
   * Fragment being filled; set by the constructor and nulled at the end of unbind, where null
   * serves as the already-unbound marker.
   */
  protected T target;

  /**
   * Raw views kept only so unbind can detach their click listeners; each is the same object as the
   * matching target field, except questionView, which has no target field.
   */
  private View livingRoomAddView;

  private View myTodoView;

  private View decorationProgressView;

  private View repairView;

  private View complaintView;

  private View villaDecorationView;

  private View powerView;

  private View questionView;

  public AlreadyAddedProjectFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View and then cast for the
    // field, so one lookup serves both the field and the listener.
    View view;
    // Required lookup: the description string is what the Finder reports if the id is missing, so
    // a layout without this view fails at bind time rather than later on first use.
    target.iv_Logo = finder.findRequiredViewAsType(source, R.id.autu_banner_addproject, "field 'iv_Logo'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_living_room_addFragment, "field 'tvLivingRoomAddFragment' and method 'onClick'");
    target.tvLivingRoomAddFragment = finder.castView(view, R.id.tv_living_room_addFragment, "field 'tvLivingRoomAddFragment'", TextView.class);
    livingRoomAddView = view;
    // Every listener forwards to the same target.onClick, which must tell views apart by id; the
    // debouncing base class keeps a fast double tap from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_villa_decoration_addfragment, "field 'tvVillaDecorationAddfragment' and method 'onClick'");
    target.tvVillaDecorationAddfragment = finder.castView(view, R.id.tv_villa_decoration_addfragment, "field 'tvVillaDecorationAddfragment'", TextView.class);
    villaDecorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_todo_addfragment, "field 'tvMyTodoAddfragment' and method 'onClick'");
    target.tvMyTodoAddfragment = finder.castView(view, R.id.tv_my_todo_addfragment, "field 'tvMyTodoAddfragment'", TextView.class);
    myTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myhome_decoration_progress, "field 'tvMyhomeDecorationProgress' and method 'onClick'");
    target.tvMyhomeDecorationProgress = finder.castView(view, R.id.tv_myhome_decoration_progress, "field 'tvMyhomeDecorationProgress'", TextView.class);
    decorationProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repair_addproject, "field 'tvRepairAddproject' and method 'onClick'");
    target.tvRepairAddproject = finder.castView(view, R.id.tv_repair_addproject, "field 'tvRepairAddproject'", TextView.class);
    repairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complaint_addproject, "field 'tvComplaintAddproject' and method 'onClick'");
    target.tvComplaintAddproject = finder.castView(view, R.id.tv_complaint_addproject, "field 'tvComplaintAddproject'", TextView.class);
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These five text views are display-only: they get fields but no listener, so unbind only
    // nulls them.
    target.tvContractMoneyAddFragment = finder.findRequiredViewAsType(source, R.id.tv_contractMoney_addFragment, "field 'tvContractMoneyAddFragment'", TextView.class);
    target.tvSgzqAddFragment = finder.findRequiredViewAsType(source, R.id.tv_sgzq_addFragment, "field 'tvSgzqAddFragment'", TextView.class);
    target.tvSgryAddFragment = finder.findRequiredViewAsType(source, R.id.tv_sgry_addFragment, "field 'tvSgryAddFragment'", TextView.class);
    target.tvSgzyValueAddFragment = finder.findRequiredViewAsType(source, R.id.tv_sgry_value_addFragment, "field 'tvSgzyValueAddFragment'", TextView.class);
    target.tvSgdzAddFragment = finder.findRequiredViewAsType(source, R.id.tv_sgdz_addFragment, "field 'tvSgdzAddFragment'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_myhome_power, "field 'tv_myhome_power' and method 'onClick'");
    target.tv_myhome_power = finder.castView(view, R.id.tv_myhome_power, "field 'tv_myhome_power'", TextView.class);
    powerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Looked up for its click handler only; no field of the target is assigned.
    view = finder.findRequiredView(source, R.id.tv_question_addproject, "method 'onClick'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here, before touching the already-nulled listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the views be released while the fragment instance
    // lives on.
    target.iv_Logo = null;
    target.tvLivingRoomAddFragment = null;
    target.tvVillaDecorationAddfragment = null;
    target.tvMyTodoAddfragment = null;
    target.tvMyhomeDecorationProgress = null;
    target.tvRepairAddproject = null;
    target.tvComplaintAddproject = null;
    target.tvContractMoneyAddFragment = null;
    target.tvSgzqAddFragment = null;
    target.tvSgryAddFragment = null;
    target.tvSgzyValueAddFragment = null;
    target.tvSgdzAddFragment = null;
    target.tv_myhome_power = null;

    // Listeners are removed before the reference is dropped because each anonymous listener
    // captures target, which would otherwise stay reachable from the view.
    livingRoomAddView.setOnClickListener(null);
    livingRoomAddView = null;
    villaDecorationView.setOnClickListener(null);
    villaDecorationView = null;
    myTodoView.setOnClickListener(null);
    myTodoView = null;
    decorationProgressView.setOnClickListener(null);
    decorationProgressView = null;
    repairView.setOnClickListener(null);
    repairView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    powerView.setOnClickListener(null);
    powerView = null;
    questionView.setOnClickListener(null);
    questionView = null;

    // Cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
