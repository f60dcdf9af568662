/*
 * Gives typed, non-null access to the twenty-five RobotoTextView cells of the
 * fragment_profile_admin_data layout, so callers skip repeated id lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind resolves every cell by id in a fixed
 * order, then either builds the binding or throws naming the first id it could not find. The cells
 * form a grid of five states (in sync, local, server deleted, server new, server stale) by five
 * categories (depths, match data, matches, players, rules). All fields are final and set only in
 * the private constructor, so a binding never changes after bind returns.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * Holder returned by bind; getRoot satisfies ViewBinding by returning the same TableLayout that
 * bind received.
 */
public final class FragmentProfileAdminDataBinding implements ViewBinding {
  /**
   * The layout's top view as passed to bind; bind casts it to TableLayout, so a layout with
   * another root type fails there with ClassCastException, not with the missing-id error.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * In-sync cells, one per category; every state group below repeats the same five categories in
   * the same order: depths, match data, matches, players, rules.
   */
  @NonNull
  public final RobotoTextView profileDataTxtInSyncDepths;

  @NonNull
  public final RobotoTextView profileDataTxtInSyncMatchData;

  @NonNull
  public final RobotoTextView profileDataTxtInSyncMatches;

  @NonNull
  public final RobotoTextView profileDataTxtInSyncPlayers;

  @NonNull
  public final RobotoTextView profileDataTxtInSyncRules;

  /**
   * Local cells, in the same category order as the in-sync group.
   */
  @NonNull
  public final RobotoTextView profileDataTxtLocalDepths;

  @NonNull
  public final RobotoTextView profileDataTxtLocalMatchData;

  @NonNull
  public final RobotoTextView profileDataTxtLocalMatches;

  @NonNull
  public final RobotoTextView profileDataTxtLocalPlayers;

  @NonNull
  public final RobotoTextView profileDataTxtLocalRules;

  /**
   * Server-deleted cells, in the same category order.
   */
  @NonNull
  public final RobotoTextView profileDataTxtServerDeletedDepths;

  @NonNull
  public final RobotoTextView profileDataTxtServerDeletedMatchData;

  @NonNull
  public final RobotoTextView profileDataTxtServerDeletedMatches;

  @NonNull
  public final RobotoTextView profileDataTxtServerDeletedPlayers;

  @NonNull
  public final RobotoTextView profileDataTxtServerDeletedRules;

  /**
   * Server-new cells, in the same category order.
   */
  @NonNull
  public final RobotoTextView profileDataTxtServerNewDepths;

  @NonNull
  public final RobotoTextView profileDataTxtServerNewMatchData;

  @NonNull
  public final RobotoTextView profileDataTxtServerNewMatches;

  @NonNull
  public final RobotoTextView profileDataTxtServerNewPlayers;

  @NonNull
  public final RobotoTextView profileDataTxtServerNewRules;

  /**
   * Server-stale cells, the last group, in the same category order.
   */
  @NonNull
  public final RobotoTextView profileDataTxtServerStaleDepths;

  @NonNull
  public final RobotoTextView profileDataTxtServerStaleMatchData;

  @NonNull
  public final RobotoTextView profileDataTxtServerStaleMatches;

  @NonNull
  public final RobotoTextView profileDataTxtServerStalePlayers;

  @NonNull
  public final RobotoTextView profileDataTxtServerStaleRules;

  private FragmentProfileAdminDataBinding(@NonNull TableLayout rootView,
      @NonNull RobotoTextView profileDataTxtInSyncDepths,
      @NonNull RobotoTextView profileDataTxtInSyncMatchData,
      @NonNull RobotoTextView profileDataTxtInSyncMatches,
      @NonNull RobotoTextView profileDataTxtInSyncPlayers,
      @NonNull RobotoTextView profileDataTxtInSyncRules,
      @NonNull RobotoTextView profileDataTxtLocalDepths,
      @NonNull RobotoTextView profileDataTxtLocalMatchData,
      @NonNull RobotoTextView profileDataTxtLocalMatches,
      @NonNull RobotoTextView profileDataTxtLocalPlayers,
      @NonNull RobotoTextView profileDataTxtLocalRules,
      @NonNull RobotoTextView profileDataTxtServerDeletedDepths,
      @NonNull RobotoTextView profileDataTxtServerDeletedMatchData,
      @NonNull RobotoTextView profileDataTxtServerDeletedMatches,
      @NonNull RobotoTextView profileDataTxtServerDeletedPlayers,
      @NonNull RobotoTextView profileDataTxtServerDeletedRules,
      @NonNull RobotoTextView profileDataTxtServerNewDepths,
      @NonNull RobotoTextView profileDataTxtServerNewMatchData,
      @NonNull RobotoTextView profileDataTxtServerNewMatches,
      @NonNull RobotoTextView profileDataTxtServerNewPlayers,
      @NonNull RobotoTextView profileDataTxtServerNewRules,
      @NonNull RobotoTextView profileDataTxtServerStaleDepths,
      @NonNull RobotoTextView profileDataTxtServerStaleMatchData,
      @NonNull RobotoTextView profileDataTxtServerStaleMatches,
      @NonNull RobotoTextView profileDataTxtServerStalePlayers,
      @NonNull RobotoTextView profileDataTxtServerStaleRules) {
    this.rootView = rootView;
    this.profileDataTxtInSyncDepths = profileDataTxtInSyncDepths;
    this.profileDataTxtInSyncMatchData = profileDataTxtInSyncMatchData;
    this.profileDataTxtInSyncMatches = profileDataTxtInSyncMatches;
    this.profileDataTxtInSyncPlayers = profileDataTxtInSyncPlayers;
    this.profileDataTxtInSyncRules = profileDataTxtInSyncRules;
    this.profileDataTxtLocalDepths = profileDataTxtLocalDepths;
    this.profileDataTxtLocalMatchData = profileDataTxtLocalMatchData;
    this.profileDataTxtLocalMatches = profileDataTxtLocalMatches;
    this.profileDataTxtLocalPlayers = profileDataTxtLocalPlayers;
    this.profileDataTxtLocalRules = profileDataTxtLocalRules;
    this.profileDataTxtServerDeletedDepths = profileDataTxtServerDeletedDepths;
    this.profileDataTxtServerDeletedMatchData = profileDataTxtServerDeletedMatchData;
    this.profileDataTxtServerDeletedMatches = profileDataTxtServerDeletedMatches;
    this.profileDataTxtServerDeletedPlayers = profileDataTxtServerDeletedPlayers;
    this.profileDataTxtServerDeletedRules = profileDataTxtServerDeletedRules;
    this.profileDataTxtServerNewDepths = profileDataTxtServerNewDepths;
    this.profileDataTxtServerNewMatchData = profileDataTxtServerNewMatchData;
    this.profileDataTxtServerNewMatches = profileDataTxtServerNewMatches;
    this.profileDataTxtServerNewPlayers = profileDataTxtServerNewPlayers;
    this.profileDataTxtServerNewRules = profileDataTxtServerNewRules;
    this.profileDataTxtServerStaleDepths = profileDataTxtServerStaleDepths;
    this.profileDataTxtServerStaleMatchData = profileDataTxtServerStaleMatchData;
    this.profileDataTxtServerStaleMatches = profileDataTxtServerStaleMatches;
    this.profileDataTxtServerStalePlayers = profileDataTxtServerStalePlayers;
    this.profileDataTxtServerStaleRules = profileDataTxtServerStaleRules;
  }

  /**
   * Returns the stored root on every call without any lookup.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root stays detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentProfileAdminDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAdminDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with true, inflate would return the parent instead of the
    // layout's own root, and bind needs that root. The parent is still passed so layout params for
    // it are generated.
    View root = inflater.inflate(R.layout.fragment_profile_admin_data, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws when the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves the cells by id one after another and stops at the first missing one. Example: if the
   * layout lacks profileDataTxtLocalRules, the five in-sync lookups and the first four local
   * lookups succeed. id then holds R.id.profileDataTxtLocalRules, the break skips the constructor,
   * and the thrown message ends with that id's resource name. Accepts a root from any source, not
   * only from inflate.
   */
  @NonNull
  public static FragmentProfileAdminDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id that failed is still readable after a break.
    int id;
    // Any break leaves this block and falls to the error path below; the block can finish normally
    // only by returning the binding.
    missingId: {
      id = R.id.profileDataTxtInSyncDepths;
      // Searches rootView's descendants for the id and yields null when none matches. The result
      // is assigned to RobotoTextView, so a match of another view type fails with
      // ClassCastException instead.
      RobotoTextView profileDataTxtInSyncDepths = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncDepths == null) {
        break missingId;
      }

      id = R.id.profileDataTxtInSyncMatchData;
      RobotoTextView profileDataTxtInSyncMatchData = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncMatchData == null) {
        break missingId;
      }

      id = R.id.profileDataTxtInSyncMatches;
      RobotoTextView profileDataTxtInSyncMatches = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncMatches == null) {
        break missingId;
      }

      id = R.id.profileDataTxtInSyncPlayers;
      RobotoTextView profileDataTxtInSyncPlayers = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncPlayers == null) {
        break missingId;
      }

      id = R.id.profileDataTxtInSyncRules;
      RobotoTextView profileDataTxtInSyncRules = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncRules == null) {
        break missingId;
      }

      id = R.id.profileDataTxtLocalDepths;
      RobotoTextView profileDataTxtLocalDepths = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtLocalDepths == null) {
        break missingId;
      }

      id = R.id.profileDataTxtLocalMatchData;
      RobotoTextView profileDataTxtLocalMatchData = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtLocalMatchData == null) {
        break missingId;
      }

      id = R.id.profileDataTxtLocalMatches;
      RobotoTextView profileDataTxtLocalMatches = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtLocalMatches == null) {
        break missingId;
      }

      id = R.id.profileDataTxtLocalPlayers;
      RobotoTextView profileDataTxtLocalPlayers = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtLocalPlayers == null) {
        break missingId;
      }

      id = R.id.profileDataTxtLocalRules;
      RobotoTextView profileDataTxtLocalRules = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtLocalRules == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerDeletedDepths;
      RobotoTextView profileDataTxtServerDeletedDepths = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerDeletedDepths == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerDeletedMatchData;
      RobotoTextView profileDataTxtServerDeletedMatchData = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerDeletedMatchData == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerDeletedMatches;
      RobotoTextView profileDataTxtServerDeletedMatches = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerDeletedMatches == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerDeletedPlayers;
      RobotoTextView profileDataTxtServerDeletedPlayers = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerDeletedPlayers == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerDeletedRules;
      RobotoTextView profileDataTxtServerDeletedRules = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerDeletedRules == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerNewDepths;
      RobotoTextView profileDataTxtServerNewDepths = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerNewDepths == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerNewMatchData;
      RobotoTextView profileDataTxtServerNewMatchData = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerNewMatchData == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerNewMatches;
      RobotoTextView profileDataTxtServerNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerNewMatches == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerNewPlayers;
      RobotoTextView profileDataTxtServerNewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerNewPlayers == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerNewRules;
      RobotoTextView profileDataTxtServerNewRules = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerNewRules == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerStaleDepths;
      RobotoTextView profileDataTxtServerStaleDepths = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerStaleDepths == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerStaleMatchData;
      RobotoTextView profileDataTxtServerStaleMatchData = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerStaleMatchData == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerStaleMatches;
      RobotoTextView profileDataTxtServerStaleMatches = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerStaleMatches == null) {
        break missingId;
      }

      id = R.id.profileDataTxtServerStalePlayers;
      RobotoTextView profileDataTxtServerStalePlayers = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerStalePlayers == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every constructor argument is non-null.
      id = R.id.profileDataTxtServerStaleRules;
      RobotoTextView profileDataTxtServerStaleRules = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtServerStaleRules == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a TableLayout; the arguments follow the
      // constructor's parameter order, which matches the lookup order above.
      return new FragmentProfileAdminDataBinding((TableLayout) rootView,
          profileDataTxtInSyncDepths, profileDataTxtInSyncMatchData, profileDataTxtInSyncMatches,
          profileDataTxtInSyncPlayers, profileDataTxtInSyncRules, profileDataTxtLocalDepths,
          profileDataTxtLocalMatchData, profileDataTxtLocalMatches, profileDataTxtLocalPlayers,
          profileDataTxtLocalRules, profileDataTxtServerDeletedDepths,
          profileDataTxtServerDeletedMatchData, profileDataTxtServerDeletedMatches,
          profileDataTxtServerDeletedPlayers, profileDataTxtServerDeletedRules,
          profileDataTxtServerNewDepths, profileDataTxtServerNewMatchData,
          profileDataTxtServerNewMatches, profileDataTxtServerNewPlayers,
          profileDataTxtServerNewRules, profileDataTxtServerStaleDepths,
          profileDataTxtServerStaleMatchData, profileDataTxtServerStaleMatches,
          profileDataTxtServerStalePlayers, profileDataTxtServerStaleRules);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message
    // identifies the view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the id's name; no binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
