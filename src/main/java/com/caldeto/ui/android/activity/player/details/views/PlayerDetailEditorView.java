/*
 * Edits one player. doInflate loads the editor layout, looks up its widgets and wires their
 * listeners, and setModel then fills those widgets from the player held by the model's entity.
 * Each spinner, text field and the birthday dialog writes its change into the model's own fields
 * and marks the model dirty. The spinners and text fields do this only while isListenersEnabled()
 * is true and a model is set. The injected activity hosts the date picker dialog, favorite clicks
 * go to the listener set with setFavoritListener, and isValid() checks the entered name. doInflate
 * must run before setModel, since setModel uses the widgets it looks up.
 */
package com.caldeto.ui.android.activity.player.details.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Strings;
import com.caldeto.enums.PlayerHanded;
import com.caldeto.enums.PlayerLeague;
import com.caldeto.enums.PlayerSex;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.services.player.PlayerImageProvider;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.PlayerModel;
import com.caldeto.ui.android.activity.player.details.IFavoritView;
import com.caldeto.ui.android.activity.player.details.OnFavoriteClickListener;
import com.caldeto.ui.android.activity.player.details.views.dialogs.DatePickerDialogFragment;
import com.caldeto.ui.android.activity.player.views.FavoritImageView;
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.util.AbstractTextWatcher;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.L10N;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import com.caldeto.ui.android.common.roboto.RobotoFonts;

public class PlayerDetailEditorView extends Hilt_PlayerDetailEditorView<PlayerModel> implements IFavoritView {
   /**
    * Package-private so PlayerDetailEditorView_MembersInjector can assign it. It stays null until
    * inject() has run, and the birthday click uses it to reach the fragment manager.
    */
   FragmentActivity activity;
   private RobotoEditText etxtFirstName;
   private RobotoEditText etxtLastName;
   private RobotoEditText etxtNote;
   private OnFavoriteClickListener favoritListener;
   private FavoritImageView imgFavorit;
   private ImageView imgPhoto;
   /**
    * The object every listener writes into; it is replaced only by setModel.
    */
   private PlayerModel model;
   private Spinner spHanded;
   private Spinner spLeague;
   private Spinner spSex;
   private RobotoTextView txtBirthday;

   public PlayerDetailEditorView(Context context) {
      super(context);
   }

   public PlayerDetailEditorView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public PlayerDetailEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * The sex, league and handed spinners are found under txt ids. initListeners runs last because
    * it dereferences every widget looked up here.
    */
   public void doInflate() {
      inflate(this.getContext(), R.layout.view_player_head_details_editor, this);
      this.imgPhoto = (ImageView)this.findViewById(R.id.imgPhoto);
      this.imgFavorit = (FavoritImageView)this.findViewById(R.id.imgFavorit);
      this.etxtFirstName = (RobotoEditText)this.findViewById(R.id.txtFirstName);
      this.etxtLastName = (RobotoEditText)this.findViewById(R.id.txtLastName);
      this.txtBirthday = (RobotoTextView)this.findViewById(R.id.txtBirthday);
      this.spSex = (Spinner)this.findViewById(R.id.txtSex);
      this.spLeague = (Spinner)this.findViewById(R.id.txtLeague);
      this.spHanded = (Spinner)this.findViewById(R.id.txtHanded);
      this.etxtNote = (RobotoEditText)this.findViewById(R.id.txtNote);
      this.initListeners();
   }

   private void initListeners() {
      Spinner spinner = this.spSex;
      Object sexValues = Arrays.asList(PlayerSex.values());
      // Each spinner's adapter is built from all values of its enum plus a localized prompt text.
      spinner.setAdapter(new SpinnerI18NAdapter((List)sexValues, this.getContext().getString(R.string.pe_select_gender), this.getContext()));
      this.spSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Writing back only while listeners are enabled keeps selections made from code, such
            // as those in setModel, from changing the model or its dirty flag whenever listeners
            // are off at that moment.
            if (PlayerDetailEditorView.this.isListenersEnabled() && PlayerDetailEditorView.this.model != null) {
               PlayerDetailEditorView.this.model.playerSex = (PlayerSex)parent.getSelectedItem();
               PlayerDetailEditorView.this.model.setDirty(true);
            }

         }

         public void onNothingSelected(AdapterView<?> parent) {
         }
      });
      spinner = this.spHanded;
      Object values = Arrays.asList(PlayerHanded.values());
      spinner.setAdapter(new SpinnerI18NAdapter((List)values, this.getContext().getString(R.string.pe_select_handed), this.getContext()));
      this.spHanded.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (PlayerDetailEditorView.this.isListenersEnabled() && PlayerDetailEditorView.this.model != null) {
               PlayerDetailEditorView.this.model.playerHanded = (PlayerHanded)parent.getSelectedItem();
               PlayerDetailEditorView.this.model.setDirty(true);
            }

         }

         public void onNothingSelected(AdapterView<?> parent) {
         }
      });
      spinner = this.spLeague;
      values = Arrays.asList(PlayerLeague.values());
      spinner.setAdapter(new SpinnerI18NAdapter((List)values, this.getContext().getString(R.string.pe_select_league), this.getContext()));
      this.spLeague.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (PlayerDetailEditorView.this.isListenersEnabled() && PlayerDetailEditorView.this.model != null) {
               PlayerDetailEditorView.this.model.playerLeague = (PlayerLeague)parent.getSelectedItem();
               PlayerDetailEditorView.this.model.setDirty(true);
            }

         }

         public void onNothingSelected(AdapterView<?> parent) {
         }
      });
      this.etxtFirstName.addTextChangedListener(new AbstractTextWatcher() {
         public void afterTextChanged(Editable editable) {
            // Each change stores the field's full current text, so the model field matches the
            // widget after the last enabled edit.
            if (PlayerDetailEditorView.this.isListenersEnabled() && PlayerDetailEditorView.this.model != null) {
               PlayerDetailEditorView.this.model.firstName = editable.toString();
               PlayerDetailEditorView.this.model.setDirty(true);
            }

         }
      });
      this.etxtLastName.addTextChangedListener(new AbstractTextWatcher() {
         public void afterTextChanged(Editable editable) {
            if (PlayerDetailEditorView.this.isListenersEnabled() && PlayerDetailEditorView.this.model != null) {
               PlayerDetailEditorView.this.model.lastName = editable.toString();
               PlayerDetailEditorView.this.model.setDirty(true);
            }

         }
      });
      this.etxtNote.addTextChangedListener(new AbstractTextWatcher() {
         public void afterTextChanged(Editable editable) {
            if (PlayerDetailEditorView.this.isListenersEnabled() && PlayerDetailEditorView.this.model != null) {
               PlayerDetailEditorView.this.model.note = editable.toString();
               PlayerDetailEditorView.this.model.setDirty(true);
            }

         }
      });
      this.txtBirthday.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            if (PlayerDetailEditorView.this.isListenersEnabled()) {
               // The current birthday, which may be null, is passed to the dialog under the "date"
               // key so the picker can open on it.
               Date birthday = PlayerDetailEditorView.this.model.birthday;
               // DatePicker and GregorianCalendar both count months from 0, so the values pass
               // straight through. Picking 5 March 2001 gives year 2001, month 2, day 5 and a Date
               // at local midnight. The model and the label are then updated in the filled-in
               // style.
               DatePickerDialog.OnDateSetListener listener = (DatePicker picker, int year, int month, int dayOfMonth) -> {
                  Date date = (new GregorianCalendar(year, month, dayOfMonth)).getTime();
                  PlayerModel playerModel = PlayerDetailEditorView.this.model;
                  playerModel.birthday = date;
                  playerModel.setDirty(true);
                  PlayerDetailEditorView.this.txtBirthday.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
                  PlayerDetailEditorView.this.txtBirthday.setText(L10N.localShortDate(date, ActivityUtils.getDefaultLocale(PlayerDetailEditorView.this.getResources())));
               };
               DatePickerDialogFragment fragment = new DatePickerDialogFragment();
               fragment.setOnDateSetListener(listener);
               Bundle arguments = new Bundle();
               arguments.putSerializable("date", birthday);
               fragment.setArguments(arguments);
               // The dialog is added to the injected activity as a fragment under
               // DatePickerDialogFragment.TAG. commitAllowingStateLoss still commits after the
               // activity has saved its state, where a plain commit would throw, but the
               // transaction can then be lost on restore.
               FragmentTransaction transaction = PlayerDetailEditorView.this.activity.getSupportFragmentManager().beginTransaction();
               transaction.add(fragment, DatePickerDialogFragment.TAG);
               transaction.commitAllowingStateLoss();
            }

         }
      });
      this.imgFavorit.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            // The click is only forwarded. The icon changes when refreshFavoritView() is called.
            OnFavoriteClickListener listener = PlayerDetailEditorView.this.favoritListener;
            if (listener != null) {
               listener.onFavoriteClickListener();
            }

         }
      });
   }

   public void setModel(PlayerModel model) {
      // The model is stored first, so the watchers and spinner listeners that fire while the
      // widgets are set below see a non-null model; whether they write back depends on
      // isListenersEnabled(). Values are read from model.getEntity().player, while the listeners
      // write to the model's own fields.
      this.model = model;
      PlayerEnumerationEntry entry = model.getEntity();
      // The large photo is chosen by the player's id alone.
      this.imgPhoto.setImageResource(PlayerImageProvider.getLargePlayerImageResourceId(entry.player.id));
      this.imgFavorit.setFavorite(entry.player.favorite);
      String firstName = entry.player.firstName;
      String lastName = entry.player.lastName;
      this.etxtFirstName.setText(firstName);
      this.etxtLastName.setText(lastName);
      // A set birthday uses medium weight, the same style the date picker callback applies. A
      // missing birthday shows the please-enter text in light italic.
      if (entry.player.dateOfBirthday != null) {
         this.txtBirthday.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
         this.txtBirthday.setText(L10N.localShortDate(entry.player.dateOfBirthday, ActivityUtils.getDefaultLocale(this.getResources())));
      } else {
         this.txtBirthday.setTypeface(RobotoFonts.ROBOTO_LIGHT_ITALIC);
         this.txtBirthday.setText(R.string._please_enter);
      }

      // Position 0 holds the selection hint, so matching starts at 1.
      PlayerSex playerSex = entry.player.playerSex;
      if (playerSex != null) {
         // With an adapter count of 4, positions 1 to 3 are compared. If no position matches,
         // setSelection is not called and the spinner keeps its previous selection; only a null
         // value resets it to position 0. League and handed below follow the same rule.
         for(int position = 1; position < this.spSex.getAdapter().getCount(); ++position) {
            if (this.spSex.getItemAtPosition(position).equals(playerSex)) {
               this.spSex.setSelection(position);
               break;
            }
         }
      } else {
         this.spSex.setSelection(0);
      }

      PlayerLeague playerLeague = entry.player.playerLeague;
      if (playerLeague != null) {
         for(int position = 1; position < this.spLeague.getAdapter().getCount(); ++position) {
            if (this.spLeague.getItemAtPosition(position).equals(playerLeague)) {
               this.spLeague.setSelection(position);
               break;
            }
         }
      } else {
         this.spLeague.setSelection(0);
      }

      PlayerHanded playerHanded = entry.player.playerHanded;
      if (playerHanded != null) {
         for(int position = 1; position < this.spHanded.getAdapter().getCount(); ++position) {
            if (this.spHanded.getItemAtPosition(position).equals(playerHanded)) {
               this.spHanded.setSelection(position);
               break;
            }
         }
      } else {
         this.spHanded.setSelection(0);
      }

      String playerNote = entry.player.playerNote;
      // An empty or null note sets the field to empty text, so a note left from an earlier
      // setModel call is not kept.
      if (Strings.isNullOrEmpty(playerNote)) {
         this.etxtNote.setText("");
      } else {
         this.etxtNote.setText(playerNote);
      }

   }

   public void setFavoritListener(OnFavoriteClickListener favoritListener) {
      this.favoritListener = favoritListener;
   }

   public void refreshFavoritView() {
      // This reads model.favorite rather than the entity's player.favorite that setModel used. It
      // needs setModel to have run first.
      this.imgFavorit.setFavorite(this.model.favorite);
   }

   public boolean isValid() {
      // At least one name must contain non-whitespace text. A first name of "  " with a last name
      // of "Ann" is valid; two blank names are not.
      return this.etxtFirstName.getText().toString().trim().length() > 0 || this.etxtLastName.getText().toString().trim().length() > 0;
   }
}
