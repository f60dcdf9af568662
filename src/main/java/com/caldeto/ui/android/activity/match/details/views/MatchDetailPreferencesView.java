/*
 * Edits a match's court surface, free-text note and date on one tab, writing user changes straight
 * into the shared MatchModel. doInflate builds the widgets and attaches their listeners once.
 * setModel then fills the widgets from a model with listeners switched off, so its own updates are
 * not taken as user edits. Surface and date changes mark the model dirty. The date is chosen
 * through a date-picker dialog fragment added to the injected activity.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Strings;
import com.caldeto.enums.CourtSurface;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.player.details.views.SpinnerI18NAdapter;
import com.caldeto.ui.android.activity.player.details.views.dialogs.DatePickerDialogFragment;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.util.AbstractTextWatcher;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.L10N;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.diag.UserErrorReporter;
import com.caldeto.ui.android.common.roboto.RobotoFonts;

public class MatchDetailPreferencesView extends Hilt_MatchDetailPreferencesView<MatchModel> {

  /**
   * Model currently shown; it is null until the first setModel call and is read by every listener
   * below.
   */
  private MatchModel model;

  private Spinner       spinnerCourtSurface;
  private EditText      etxtMatchNote;
  private RobotoTextView txtMatchDate;

  @Inject UserErrorReporter errorReporter;
  @Inject FragmentActivity  activity;

  public MatchDetailPreferencesView(final Context context) {
    super(context);
  }

  public MatchDetailPreferencesView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public MatchDetailPreferencesView(final Context context, final AttributeSet    attrs,
                                    final int         defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void doInflate() {
    inflate(getContext(), R.layout.view_match_editor_tab_preferences, this);
    spinnerCourtSurface = this.findViewById(R.id.spinnerCourtSurface);
    etxtMatchNote = this.findViewById(R.id.etxtMatchNote);
    txtMatchDate = this.findViewById(R.id.txtMatchDate);
    // Listeners are attached only after all three widgets are looked up, because initListeners
    // dereferences each of them.
    initListeners();
  }

  private void initListeners() {
    // court surface
    final List<CourtSurface> items =
        Arrays.asList(CourtSurface.values());
    // The adapter gets every CourtSurface value plus a select-court prompt string, which setModel
    // expects at position 0.
    spinnerCourtSurface.setAdapter(
        new SpinnerI18NAdapter(
                               items,
                               getContext().getString(R.string.me_select_court),
                               getContext()));
    spinnerCourtSurface.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      public void onItemSelected(final AdapterView< ? > parent,
                                 final View view, final int position,
                                 final long id) {
        // Enum values compare by identity, so a selection that already equals model.surface, such
        // as one made by setModel, leaves the model untouched and not dirty.
        if (isListenersEnabled() && model != null && parent.getSelectedItem() != model.surface) {
          model.surface = (CourtSurface) parent.getSelectedItem();
          // A failing setDirty is wrapped in a DiagMgmtException and reported rather than thrown
          // out of the spinner callback.
          try {
            model.setDirty(true);
          } catch (final IllegalStateException e) {
            errorReporter.report(new DiagMgmtException(e));
          }
        }
      }

      public void onNothingSelected(final AdapterView< ? > parent) {
      }
    });

    // match note
    etxtMatchNote.addTextChangedListener(new AbstractTextWatcher() {

      public void afterTextChanged(final Editable s) {
        // Each text change copies the whole current text into model.note, replacing the previous
        // value.
        if (isListenersEnabled() && model != null) {
          model.note = s.toString();
        }
      }
    });
    // match date
    txtMatchDate.setOnClickListener(view -> {
      if (isListenersEnabled()) {
        // The model's current date, possibly null, is captured before the dialog opens and handed
        // to the picker as its starting value.
        final Date initDate = model.date;
        final DatePickerDialog.OnDateSetListener listener = (picker, year, monthOfYear, dayOfMonth) -> {
            // DatePicker and GregorianCalendar months are both zero-based, so they pass through
            // unchanged: picking 5 March gives monthOfYear 2 and a Date at midnight of 5 March in
            // the default time zone.
            final Date d = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime();
            model.date = d;
            model.setDirty(true);

            // Uses the same medium typeface and localized short date format that setModel uses for
            // a date that is set.
            txtMatchDate.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
            txtMatchDate.setText(L10N.localShortDate(d,
                                                     ActivityUtils.getDefaultLocale(getResources())));
        };
        final DatePickerDialogFragment newFragment = new DatePickerDialogFragment();
        newFragment.setOnDateSetListener(listener);
        final Bundle args = new Bundle();
        // The starting date reaches the fragment through its arguments under the key date.
        args.putSerializable("date", initDate);
        newFragment.setArguments(args);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(newFragment, DatePickerDialogFragment.TAG);
        // commitAllowingStateLoss lets the dialog open even after the activity has saved its
        // state, at the cost that the transaction can be lost on restore.
        ft.commitAllowingStateLoss();

      }
    });

  }

  @Override
  public void setModel(final MatchModel model) {
    // Listeners stay disabled while the widgets are filled, so the setText and setSelection calls
    // below do not write back into the model or mark it dirty.
    disableListeners();
    this.model = model;
    final Date date = model.date;
    if (date != null) {
      txtMatchDate.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
      txtMatchDate.setText(L10N.localShortDate(date, ActivityUtils.getDefaultLocale(
          getResources())));
    } else {
      // A missing date shows a prompt in light italic so it is told apart from a real date.
      txtMatchDate.setTypeface(RobotoFonts.ROBOTO_LIGHT_ITALIC);
      txtMatchDate.setText(R.string._please_enter);
    }
    final CourtSurface surface = model.surface;
    if (surface != null) {
      // NOTE start at position 1 as position 0 is the prompt
      for (int i = 1; i < spinnerCourtSurface.getAdapter().getCount(); i++) {
        if (spinnerCourtSurface.getItemAtPosition(i).equals(surface)) {
          spinnerCourtSurface.setSelection(i);
          break;
        }
      }
    } else {
      // A model without a surface selects the prompt entry.
      spinnerCourtSurface.setSelection(0);
    }

    final String note = model.note;
    // Null and empty notes both clear the field, so text from a previously shown model does not
    // linger.
    if (!Strings.isNullOrEmpty(note)) {
      etxtMatchNote.setText(note);
    } else {
      etxtMatchNote.setText("");
    }

    enableListeners();
  }
}
