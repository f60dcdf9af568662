package com.caldeto.ui.android.activity.rule.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.caldeto.Rule;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.rule.RuleManager;
import com.caldeto.ui.android.activity.rule.RuleModel;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailView;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity;

import java.util.concurrent.ExecutionException;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.RunnableUtils;
import net.zalvanor.android.trace.TraceUtils;

public class RuleDetailFragment extends Hilt_RuleDetailFragment<Rule> {

	private RuleDetailView viewContent;

	private View viewNoContent;

	private MenuItem menuItemDeleteRule;

	RuleManager ruleManager;

	/**
	 * A null model passes through the cast. Any other non-RuleModel model throws
	 * ClassCastException.
	 */
	private RuleModel getRuleModel() {
		return (RuleModel) model;
	}

	/**
	 * On save instance state.
	 *
	 * @see android.app.Fragment#onSaveInstanceState(android.os.Bundle)
	 */
	public void onSaveInstanceState( Bundle outState ) {
		// Only the model is saved, serialized under "i_entityModel"; super.onSaveInstanceState is
		// not called.
		outState.putSerializable( "i_entityModel",
		                          model
		);
	}

	/**
	 * On create view.
	 *
	 * @see android.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {

		// inflate this fragment's layout
		View view = inflater.inflate( R.layout.fragment_rule_details, container, false );

		// setModel uses these views, so it must not be called before onCreateView has run.
		viewContent = view.findViewById( R.id.content );
		viewNoContent = view.findViewById( R.id.no_content );

		return view;
	}

	/**
	 * Sets the model to show rule on
	 *
	 */
	public void setModel( AbstractEntityModel<Rule> model ) {

		super.setModel( model );

		RuleModel ruleModel = getRuleModel();
		// The view receives the model even when it is null. INVISIBLE below keeps the hidden
		// view's layout space.
		viewContent.setModel( ruleModel );

		// en soit oculter l'affichage des details
		if ( this.model != null ) {
			viewContent.setVisibility( View.VISIBLE );
			viewNoContent.setVisibility( View.INVISIBLE );
		} else {
			viewContent.setVisibility( View.INVISIBLE );
			viewNoContent.setVisibility( View.VISIBLE );
		}

	}

	/**
	 * Sets the title displayed in the action bar (if supported)
	 */
	public String getActionBarTitle() {

		RuleModel ruleModel = getRuleModel();
		String titleToDisplay;

		// With no rule selected, the generic scoring-rules title is shown.
		if ( ruleModel != null ) {
			titleToDisplay = ruleModel.name;
		} else {
			titleToDisplay = requireActivity().getString( R.string.re_Scoring_rules );
		}

		return titleToDisplay;

	}

	/**
	 * On create options menu.
	 *
	 * @see android.support.v4.app.Fragment#onCreateOptionsMenu(android.view.Menu,
	 * android.view.MenuInflater)
	 */
	@Override
	public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {

		// We need to configure the menuItems to set the visiblity of elements according to settings, isDirty etc
		TraceUtils.trace( "MENU", "CREATING" );
		inflater.inflate( R.menu.rule_fragment_detail, menu );

		// Edition menu
		{
			// Both lists are cleared first, so recreating the menu does not keep stale items.
			clearMenuEditor();
			menuItemSave = menu.findItem( R.id.menuSaveRule );
			addMenuEditorItem( menuItemSave );
		}

		// Visualization menu
		{
			clearMenuViewer();
			this.menuItemEdit = menu.findItem( R.id.menuEditRule );
			addMenuViewerItem( this.menuItemEdit );
			addMenuViewerItem( menu.findItem( R.id.menuStartMatchWithThisRule ) );
			// Kept in a field so configureOptionsMenu can show or hide delete later.
			this.menuItemDeleteRule = menu.findItem( R.id.menuDeleteRule );
			addMenuViewerItem( this.menuItemDeleteRule );
			addMenuViewerItem( menu.findItem( R.id.menuDuplicateRule ) );
		}

	}

	@Override
	public void configureOptionsMenu(boolean menuCreated, boolean enableAll, boolean isDirty ) {

		boolean clearRulesRequired;

		try {
			// With fewer than 2 rules the delete item is hidden, so the last rule cannot be
			// deleted. If counting fails, the error is reported and delete is hidden as well.
			clearRulesRequired = ruleManager.getRulesAmount() < 2;
		} catch ( Exception e ) {
			errorReporter.report( e );
			clearRulesRequired = true;
		}

		// Still null if onCreateOptionsMenu has not run yet.
		if ( this.menuItemDeleteRule != null ) {
			if ( clearRulesRequired ) {
				this.menuItemDeleteRule.setEnabled( false );
				this.menuItemDeleteRule.setVisible( false );
			} else {
				this.menuItemDeleteRule.setEnabled( enableAll );
				this.menuItemDeleteRule.setVisible( enableAll );
			}
		}

	}

	/**
	 * On options item selected.
	 *
	 * @see android.support.v4.app.Fragment#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {

		// Every failure is reported and the item is still treated as handled, so no exception
		// reaches the menu framework. A null model also ends up here through model.id.
		try {

			int itemId = item.getItemId();
			if ( itemId == R.id.menuStartMatchWithThisRule ) {
				ruleManager.startTrackingWithRule( model.id );
				return true;
			}
			if ( itemId == R.id.menuDeleteRule ) {
				ruleManager.tryToDeleteEntry( model.id );
				return true;
			}
			if ( itemId == R.id.menuDuplicateRule ) {
				ruleManager.duplicateEntry( model.id );
				return true;
			}
			return super.onOptionsItemSelected( item );

		} catch ( Exception e ) {
			errorReporter.report( e );
			return true;
		}

	}

	/**
	 * Ask user if to save before returning to the list fragment/activity
	 */
	@Override
	public void askIfToSave( Runnable doWhenDecisionIsTaken ) {

		// If nothing changed, the action runs at once and no dialog is shown.
		if ( isModelDirty() ) {

			String saveAlertTitle = requireActivity().getString(
					R.string.re_Rule_X_is_not_saved,
					getRuleModel().name );
			String saveAlertMessage = requireActivity().getString( R.string.re_Do_you_want_to_save_this_scoring_rule );

			RuleDetailFragment thisFragment = this;

			// Initializing a new alert dialog
			new AlertDialog.Builder( getActivity() )

					// Set dialog title & message
					.setTitle( saveAlertTitle )
					.setMessage( saveAlertMessage )

					// Set dialog positive button
					.setPositiveButton(
							R.string._Save, ( DialogInterface dialog, int whichButton ) -> {
								try {
									// The same runnable is given for success and failure, so the
									// pending action goes ahead whatever the outcome of the save.
									thisFragment.doSave( doWhenDecisionIsTaken, doWhenDecisionIsTaken );
								} catch ( Exception e ) {
									thisFragment.errorReporter.report( e );
								}

							}
					)

					// Set dialog neutral button
					.setNeutralButton(
							android.R.string.cancel, ( DialogInterface dialog, int whichButton ) -> {
								// nothing to do user will return to editing mode
							}
					)

					// Set dialog negative button
					.setNegativeButton(
							R.string._Don_t_save, ( DialogInterface dialog, int whichButton ) -> {
								// discarded
								thisFragment.clearActivityFromModel();
								// user decided not to be saved
								RunnableUtils.run( doWhenDecisionIsTaken );
							}
					)

					// Set dialog not cancelable
					.setCancelable( false ).create().show();

		} else {

			// nothing to save
			RunnableUtils.run( doWhenDecisionIsTaken );

		}

	}

	/**
	 * Removes the rule from this activity, going back to the list of rules
	 */
	private void clearActivityFromModel() {

		// Inside the list activity this only clears the selection and the shown rule. A standalone
		// detail activity is finished instead.
		Activity activity = requireActivity();

		if ( activity instanceof RuleListActivity ) {

			( (RuleListActivity)activity ).selectNone();

			// removes the menu and display model
			setModel( null );

		} else // go to home
		{
			activity.finish();
		}

	}

	@Override
	public void doSave( Runnable ifSaveSuccessful, Runnable ifSaveFailed ) throws InterruptedException, ExecutionException {
		// Saving and both callbacks are left to ruleManager.
		ruleManager.tryToSaveEntity( getRuleModel(), ifSaveSuccessful, ifSaveFailed );
	}

}
