/*
 * Holds the two SDTextView children, answer and question, of the R.layout.O2 dialog together with
 * its LinearLayout root. bind finds answer first and question second, and throws a
 * NullPointerException naming the first id it cannot find; inflate creates the view tree and
 * passes it through bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogFanContributionQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView answer;

  @NonNull
  public final SDTextView question;

  private DialogFanContributionQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView answer, @NonNull SDTextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanContributionQuestionBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, the break happens at answer, so only R.id.e3 appears in the
    // message.
    missingId: {
      id = R.id.e3;
      SDTextView answer = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.yW;
      SDTextView question = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root is cast last, after both lookups succeeded, so a root of another type surfaces as
      // ClassCastException, not as a missing view.
      return new DialogFanContributionQuestionBinding((LinearLayout) rootView, answer, question);
    }
    // The message uses the full resource name from getResourceName rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFanContributionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanContributionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView, since the view is attached
    // explicitly below.
    View root = inflater.inflate(R.layout.O2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
