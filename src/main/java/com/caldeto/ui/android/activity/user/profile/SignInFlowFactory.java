/*
 * Runs the two-stage sign-in. A Flow either opens the Google sign-in screen through an
 * activity-result launcher or goes straight on with an already known account. CaldeToSignIn then
 * fetches an auth token on its own background thread, trades it with gatewayService for account
 * info, builds a UserProfile and starts a license check. A follow-up step imports data, records
 * the outcome with userProfileService, accepts the EULA, makes a self player once and reports the
 * profile, or null on failure. All services are field-injected after construction, so create and
 * createCaldeToSignIn need injection to have finished.
 */
package com.caldeto.ui.android.activity.user.profile;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Obfuscator;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.caldeto.Player;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.profile.UserProfile;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.SessionManager;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.profile.AccountInfoServer;
import com.caldeto.services.profile.AndroidGoogleAccountService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.DataImport;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.util.ExecutionResult;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import javax.inject.Inject;

import net.zalvanor.android.diag.UserErrorReporter;

public class SignInFlowFactory {
    private static final String TAG = LogUtils.logTag(SignInFlowFactory.class);
    private final Context context;
    /**
     * Built lazily by getGoogleSignInClient and then shared by every Flow this factory creates.
     */
    private GoogleSignInClient googleSignInClient;

    /**
     * The injected fields are still null inside the constructor. The inner classes read them
     * through the enclosing instance when they run.
     */
    @Inject
    AndroidGoogleAccountService androidAccountService;

    @Inject
    SystemInfo systemInfo;

    @Inject
    GatewayService gatewayService;

    @Inject
    ServerURIService serverURIService;

    @Inject
    UserProfileService userProfileService;

    @Inject
    Obfuscator obfuscator;

    @Inject
    IPlayerService playerService;

    @Inject
    UserErrorReporter errorReporter;

    @Inject
    SessionManager sessionManager;

    @Inject
    DataImport dataImporter;

    public SignInFlowFactory(Context context) {
        this.context = context;
    }

    /**
     * Holds either a profile or an exception. On failure isNewAccount is always false, so callers
     * need to check isSuccessful before reading it.
     */
    public static final class CaldeToAuthenticationResult extends ExecutionResult<UserProfile, Exception> {
        public final boolean isNewAccount;

        private CaldeToAuthenticationResult(UserProfile result, Exception error, boolean isNewAccount) {
            super(result, error);
            this.isNewAccount = isNewAccount;
        }

        public static CaldeToAuthenticationResult success(@NonNull UserProfile profile, boolean isNewAccount) {
            return new CaldeToAuthenticationResult(profile, null, isNewAccount);
        }

        public static CaldeToAuthenticationResult failure(@NonNull Exception exception) {
            return new CaldeToAuthenticationResult(null, exception, false);
        }

    }

    /**
     * A non-static inner class, so it uses the outer instance's injected services. Each instance
     * owns its own single-thread executor.
     */
    public class CaldeToSignIn {
        private final static String DATA_DEFAULT_DATASET_ZIP = "data/default-dataset.zip";
        private final static String DATA_DEMO_DATASET_ZIP = "data/demo-dataset.zip";
        private final String TAG = LogUtils.logTag(CaldeToSignIn.class);

        /**
         * One worker per CaldeToSignIn, so sign-ins sent to the same instance run one after
         * another. Flow builds a new CaldeToSignIn for every attempt.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /**
         * With no stored Google account this throws at once instead of returning a failed future.
         */
        public Future<ExecutionResult<UserProfile, Exception>> signIn(Activity activity, Consumer<UserProfile> onComplete) {
            Account account = userProfileService.getGoogleAccount();
            if (account == null) {
                throw new IllegalStateException ("can't login to CaldeTo without google account");
            }
            return signIn(activity, account, onComplete);
        }

        /**
         * authenticateFuture turns errors into failure results, so this chain runs on failure too.
         * If a step inside thenApply throws, the returned future completes exceptionally and
         * onComplete is not called. The Future result is the authentication result, not the
         * profile.
         */
        public Future<ExecutionResult<UserProfile, Exception>> signIn(Activity activity, Account account, Consumer<UserProfile> onComplete) {
            return authenticateFuture(activity, account)
                    .thenApply(authResult -> {
                        // The default dataset import runs on every attempt, whether authentication
                        // succeeded or not.
                        dataImporter.doImport(DATA_DEFAULT_DATASET_ZIP, false);

                        UserProfile profile = null;
                        boolean authenticated = authResult.isSuccessful();
                        if (authenticated) {
                            sessionManager.notifyOfNewAccount(authResult.isNewAccount);
                            profile = authResult.getResult();
                            userProfileService.signIn(profile);
                        } else {
                            userProfileService.signInFailed();
                        }
                        // The EULA is marked accepted on both the success and the failure path.
                        userProfileService.acceptEula(activity);

                        createSelfPlayerIfNoneCreated(activity);
                        // Example: failed authentication, or a new account, tries the demo import;
                        // an existing account that authenticated skips it.
                        if (authenticated && !authResult.isNewAccount) {
                            // existing user, don't worry to import demo dataset
                        } else {
                            // not authenticated or a new account, import demo dataset
                            importDemoDataset(activity);
                        }
                        // Gets null when authentication failed. It runs on whichever thread
                        // completes the chain, so it may be off the main thread.
                        onComplete.accept(profile);
                        return authResult;
                    });
        }

        private void importDemoDataset(Context context) {
            // The flag stores the import result, so an import that returns false is tried again on
            // the next sign-in.
            if (!PreferencesUtils.getPreference(context, "demo.dataset.imported", false)) {
                boolean result = dataImporter.doImport(DATA_DEMO_DATASET_ZIP, true);
                PreferencesUtils.putPreference(context, "demo.dataset.imported", result);
            }
        }

        private void createSelfPlayerIfNoneCreated(Context context) {
            // The flag is set after the try even when player creation fails with
            // ExecutionException or InterruptedException, so those failures are not retried.
            if (!PreferencesUtils.getPreference(context, "self.player.created", false)) {
                try {
                    GoogleSignInAccount acct = Objects.requireNonNull( GoogleSignIn.getLastSignedInAccount(context) );
                    String firstName = acct.getGivenName();
                    String lastName = acct.getFamilyName();
                    // if not available use email
                    if ((firstName == null) && (lastName == null)) {
                        firstName = acct.getEmail();
                    }
                    if (lastName == null) lastName = "";
                    // get() blocks this thread until the player has been created, so the import
                    // and onComplete only run after it.
                    playerService.create(
                            Player.createByUserData(firstName, lastName, null, null))
                            .get();
                } catch (ExecutionException | InterruptedException e) {
                    Log.e(TAG, "#createSelfPlayer: Self player creation failed: ", e);
                    errorReporter.report(e);
                }
                PreferencesUtils.putPreference(context, "self.player.created", true);
            }
        }

        /**
         * Every exception in the task, including the null-server-response case, completes the
         * future with a failure result. It therefore never completes exceptionally from here.
         */
        private CompletableFuture<CaldeToAuthenticationResult> authenticateFuture(Activity activity, Account account) {
            final CompletableFuture<CaldeToAuthenticationResult> resultHolder = new CompletableFuture<>();
            executor.submit(() -> {
                try {
                    LogUtils.v(TAG, "Launching user authentication");
                    // get token for your application's web server
                    final String token = androidAccountService.getAuthTokenSync(account, new Bundle(), activity, null, null);
                    // The token is only written to the log in developer mode.
                    if (systemInfo.isDeveloperMode()) {
                        LogUtils.v(TAG, "Account name={0} received token={1} ", account.name, token);
                    }
                    AccountInfoServer accountInfoServer = gatewayService.getAccount("google", token);
                    if (accountInfoServer == null) {
                        throw new IOException(String.format("Signing in with %s failed because of no server response", account.name));
                    }
                    UserProfile userProfile = accountInfoServer.createProfile(account.name);
                    LogUtils.i(TAG, "Signed in to {0}. account={1} userId={2}", serverURIService.getDataServerRootURI(), account.name, userProfile._id);
                    // The license check runs before the result is completed, but its callbacks
                    // only log, so the license outcome never changes the sign-in result.
                    checkLicense(activity);
                    resultHolder.complete(CaldeToAuthenticationResult.success(userProfile, accountInfoServer.isNew));
                } catch (Exception e) {
                    resultHolder.complete(CaldeToAuthenticationResult.failure(e));
                }
            });
            return resultHolder;
        }

        private void checkLicense(Activity activity) {
            final LicenseChecker checker = new LicenseChecker(
                    activity,
                    new ServerManagedPolicy(activity, obfuscator),
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoDSmWEMRQOpEZbF4NZ9GQzoWBmaUL6P4si7GRlItBT/76EYsiYgwFzMkyCAwlGfuF1ZeUm7KbsRYFDDRh3GOnPr/lvz0sWb1sYUbZ8xe0pPuTicIQEBr95NjPviwMVuVDfpVFeQxfV4c9Mm3pRZ4TWuC+HbKdZAVcR4rFaKPiZ9qKaijIGGAhBn31bNb3GU8CjkYCdE38gdHCJMDTbuS5Bg79FMNxPxe/BtM1WeqzqwQNmrbLF8TyglptSvKa09yunHqftqT97XkvO02u+puNoaXuL4YAk0Q+QAG379ZLVRtrL1DX+BkfPOyhN/TePUiqiWDMeMDMOxrCNHOEbfoGQIDAQAB");
            // allow, dontAllow and applicationError only log their code; none of them blocks or
            // changes the flow.
            checker.checkAccess(
                    new LicenseCheckerCallback() {
                        @Override
                        public void allow(int reason) {
                            Log.i(TAG, String.format("#allow: %s", reason) );
                        }

                        @Override
                        public void dontAllow(int reason) {
                            Log.i(TAG, String.format("#dontAllow: %s", reason) );
                        }

                        @Override
                        public void applicationError(int errorCode) {
                            Log.i(TAG, String.format("#applicationError: %s", errorCode) );
                        }
                    }
            );
        }

    }

    /**
     * One sign-in attempt tied to an activity. The result launcher is registered in the
     * constructor, so a Flow has to be built while its caller may still register for activity
     * results.
     */
    public class Flow {
        private final Account initialAccount;
        private final Consumer<Boolean> onComplete;
        private final Runnable onStart;
        private final FragmentActivity activity;
        /**
         * Null after dispose. After that, launch does nothing when there is no initial account,
         * and onComplete is never called.
         */
        private ActivityResultLauncher googleSignInActivityLauncher;
        private final GoogleSignInClient googleSignInClient;

        private Flow(FragmentActivity activity, ActivityResultCaller caller, GoogleSignInClient client, Account initialAccount, Runnable onStart, Consumer<Boolean> onComplete, Consumer<GoogleSignInAccount> onAccountChanged) {
            this.activity = activity;
            this.onStart = onStart;
            this.onComplete = onComplete;
            this.initialAccount = initialAccount;
            this.googleSignInClient = client;
            this.googleSignInActivityLauncher =
                    caller.registerForActivityResult(
                            new ActivityResultContracts.StartActivityForResult(),
                            result -> {
                                // onAccountChanged also gets null when sign-in was cancelled or
                                // failed.
                                GoogleSignInAccount signedInAccount = getAccountFromActivityResult(result);
                                onAccountChanged.accept(signedInAccount);
                                // A GoogleSignInAccount without an Account object counts as
                                // failure and reports false.
                                if (signedInAccount != null && signedInAccount.getAccount() != null) {
                                    signInToCaldeTo(activity, signedInAccount.getAccount());
                                } else {
                                    onComplete.accept(false);
                                }
                            });
        }

        public void dispose() {
            if (googleSignInActivityLauncher != null) googleSignInActivityLauncher.unregister();
            googleSignInActivityLauncher = null;
        }

        /**
         * onStart always runs first. A known initial account skips the Google screen entirely.
         */
        public void launch() {
            onStart.run();
            if (initialAccount == null) {
                // if there is no google account - launch the sign in screen
                if (googleSignInActivityLauncher != null) {
                    googleSignInActivityLauncher.launch(this.googleSignInClient.getSignInIntent());
                }
            } else {
                signInToCaldeTo(activity, initialAccount);
            }
        }

        private void signInToCaldeTo(FragmentActivity activity, Account account) {
            // A new CaldeToSignIn, and with it a new executor, is made for each attempt.
            new CaldeToSignIn().signIn(activity, account, userProfile -> {
                Log.d(TAG, String.format("signIn.onComplete, userProfile: %s", userProfile));
                if (userProfile == null) {
                    // This callback may run on the sign-in executor, so the Toast is posted to the
                    // UI thread. onComplete is called on the callback's own thread.
                    activity.runOnUiThread(() ->
                            Toast.makeText(activity, activity.getString(R.string.sign_in_flow_caldeto_sign_in_error), Toast.LENGTH_SHORT).show());
                    onComplete.accept(false);
                } else {
                    onComplete.accept(true);
                }
            });
        }
    }


    public Flow create(FragmentActivity activity, ActivityResultCaller caller, Runnable onStart, Consumer<Boolean> onComplete) {
        // The initial Google account is read here, at creation, not when launch is called.
        return new Flow(activity, caller, getGoogleSignInClient(), userProfileService.getGoogleAccount(),  onStart, onComplete, googleAccount -> userProfileService.notifyOfGoogleAccountChange(googleAccount));
    }

    public CaldeToSignIn createCaldeToSignIn() {
        return new CaldeToSignIn();
    }


    private GoogleSignInClient getGoogleSignInClient() {
        if (googleSignInClient == null) {
            // DEFAULT_SIGN_IN plus requestEmail provides the email that
            // createSelfPlayerIfNoneCreated falls back to.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            // Build a GoogleSignInClient with the options specified by gso.
            googleSignInClient = GoogleSignIn.getClient(context, gso);
        }
        return googleSignInClient;
    }


    /**
     * Returns null when getResult throws ApiException, which is logged. It also returns null when
     * the result code is RESULT_CANCELED, even if the intent held an account, because that check
     * overrides the task result.
     */
    private static GoogleSignInAccount getAccountFromActivityResult(ActivityResult result) {
        // using android sign in to obtain user details
        Task<GoogleSignInAccount> task = null;
        int resultCode = result.getResultCode();
        Log.d(TAG, String.format("#getAccountFromActivityResult: Result Code: %d", resultCode));
        GoogleSignInAccount account = null;
        try {
            task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            account = task.getResult(ApiException.class);
        } catch (ApiException e) {
            String msg = "#getAccountFromActivityResult failed code=" + e.getStatusCode() + " " +
                    GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode());
            Log.e(TAG, msg, e);
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            Log.e(TAG, "Sign in was canceled either by user or as a result of ApiException");
            account = null;
        }
        return account;
    }
}
