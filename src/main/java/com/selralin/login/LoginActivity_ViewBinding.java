/*
 * Connects LoginActivity's fields and click handlers to the views of its layout. The constructor
 * looks up each required view by id, stores the typed views into the activity's fields, and
 * attaches a DebouncingOnClickListener that forwards clicks to the matching handler. Every
 * clickable view is also held in a field of this class so unbind can later detach its listener.
 * unbind nulls the activity's fields and these view references, and it works only once per
 * binding.
 */
package com.selralin.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selralin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296653;

  private View view2131297073;

  private View view2131297183;

  private View view2131297422;

  private View view2131297650;

  private View view2131297908;

  private View view2131297969;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout; the
   * content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_login_head, "field 'image_head'", ImageView.class);
    target.image_pw = Utils.findRequiredViewAsType(source, R.id.image_login_pw, "field 'image_pw'", ImageView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.login_id, "field 'userId'", EditText.class);
    target.userPassword = Utils.findRequiredViewAsType(source, R.id.login_pw, "field 'userPassword'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.pwVisible, "field 'pwVisible' and method 'onEyeClicked'");
    target.pwVisible = Utils.castView(view, R.id.pwVisible, "field 'pwVisible'", ImageView.class);
    view2131297908 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onLoginClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onCliearClicked'");
    // clear is declared as a plain View in the activity, so it is assigned without a cast.
    target.clear = view;
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliearClicked();
      }
    });
    // image_close, notLogin, regist and forgot_pw have no field in the activity, so only a
    // listener is attached and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onBackClicked'");
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notLogin, "method 'onNotLoginClicked'");
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "method 'onRegistClicked'");
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegistClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pw, "method 'onForgotClicked'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views after unbinding.
    target.image_head = null;
    target.image_pw = null;
    target.userId = null;
    target.userPassword = null;
    target.pwVisible = null;
    target.login = null;
    target.clear = null;

    // Removing each listener ends the views' hold on the anonymous listeners, which capture the
    // activity.
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
