/*
 * Binds view_velbetec_text_input, a layout whose root is a TextInputLayout with an
 * AppCompatEditText below it. bind casts the root, finds the edit text by id, and throws a
 * NullPointerException naming that id if it is absent. inflate builds the layout and then calls
 * bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds view_velbetec_text_input. The root is a TextInputLayout and is also exposed as inputLayout.
 */
public final class ViewVelbetecTextInputBinding implements ViewBinding {
  /**
   * Same object as inputLayout; both are set from the one root passed to bind.
   */
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Found by id anywhere below the root, so it need not be a direct child of the TextInputLayout.
   */
  @NonNull
  public final AppCompatEditText textInputInternalEt;

  private ViewVelbetecTextInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatEditText textInputInternalEt) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.textInputInternalEt = textInputInternalEt;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVelbetecTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVelbetecTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves adding to the attachToParent check below, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.view_velbetec_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVelbetecTextInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Taken by a cast, not a lookup, so a root of another class fails with ClassCastException
      // before the edit text is searched for.
      TextInputLayout inputLayout = (TextInputLayout) rootView;

      id = R.id.text_input_internal_et;
      AppCompatEditText textInputInternalEt = ViewBindings.findChildViewById(rootView, id);
      if (textInputInternalEt == null) {
        break missingId;
      }

      // This cast repeats the first one on the same object, so it cannot fail once the first has
      // passed.
      return new ViewVelbetecTextInputBinding((TextInputLayout) rootView, inputLayout,
          textInputInternalEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
