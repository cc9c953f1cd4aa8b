/*
 * Binds the ten child views of a ScrollView-rooted layout, including two EditTexts, a
 * LinearLayout, image and text views. inflate builds the root view and passes it to bind, which
 * resolves each child by id in a fixed order. bind either constructs the binding, whose fields are
 * set once by the private constructor, or throws naming the first id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class FragmentRealNameAuthMainLandBinding implements ViewBinding {
  @NonNull public final ScrollView rootView;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView captionText;

  @NonNull public final LinearLayout formLayout;

  @NonNull public final TextView labelText;

  @NonNull public final SDTextView sdTextView;

  @NonNull public final SDTextView titleText;

  /**
   * idInput and nameInput are both EditText. bind fetches idInput from R.id.r9 first and nameInput
   * from R.id.x9 second, matching the constructor's parameter order.
   */
  @NonNull public final EditText idInput;

  @NonNull public final EditText nameInput;

  @NonNull public final TextView textView;

  @NonNull public final TextView textView2;

  /**
   * Parameters follow lookup order. The two EditTexts, two SDTextViews and four TextViews cannot
   * be told apart by the compiler, so an argument swap here or in bind's call goes unnoticed until
   * runtime.
   */
  private FragmentRealNameAuthMainLandBinding(@NonNull ScrollView rootView,
      @NonNull ImageView iconImage, @NonNull TextView captionText,
      @NonNull SDTextView titleText, @NonNull LinearLayout formLayout,
      @NonNull EditText idInput, @NonNull EditText nameInput, @NonNull TextView labelText,
      @NonNull SDTextView sdTextView, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.formLayout = formLayout;
    this.labelText = labelText;
    this.sdTextView = sdTextView;
    this.titleText = titleText;
    this.idInput = idInput;
    this.nameInput = nameInput;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealNameAuthMainLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealNameAuthMainLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent is used only for layout params. A true attachToParent adds the
    // view on the next line, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.k6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealNameAuthMainLandBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still naming that lookup. The success path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.b;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.e;
      TextView captionText = ViewFinder.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.O2;
      SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.j4;
      LinearLayout formLayout = ViewFinder.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.r9;
      EditText idInput = ViewFinder.findChildViewById(rootView, id);
      if (idInput == null) {
        break missingId;
      }

      id = R.id.x9;
      EditText nameInput = ViewFinder.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.zL;
      TextView labelText = ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.AL;
      SDTextView sdTextView = ViewFinder.findChildViewById(rootView, id);
      if (sdTextView == null) {
        break missingId;
      }

      id = R.id.gT;
      TextView textView = ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.hT;
      TextView textView2 = ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentRealNameAuthMainLandBinding((ScrollView) rootView, iconImage, captionText,
          titleText, formLayout, idInput, nameInput, labelText, sdTextView, textView, textView2);
    }
    // If idInput is absent, the message carries the resource name of R.id.r9, and nameInput and
    // the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
