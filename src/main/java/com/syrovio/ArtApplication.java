/*
 * Application object that builds the app's modules and services, reacts to billing, referrer and
 * task callbacks, and routes posted Message objects to call-screen, download, logging and settings
 * actions. Most getters reach shared objects through the AppComponent made in createComponent, or
 * through modules looked up by the string keys registered in getModules. handleMessage is the
 * central dispatcher, and consumeMessage sees each message first and may log it or end its
 * handling. Video downloads are requested by intents to the app's own package, and each request
 * schedules an R.id.m4 check 60 seconds later that ends in logSlowDownload. callScreen,
 * pendingNumber, billingListener and phoneStateListener hold state shared between these handlers.
 */
package com.syrovio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.artcolor.caller.screen.flash.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kochava.base.Tracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ArtApplication extends BaseApplication implements
        ModuleProvider,
        ServiceProvider,
        ReferrerProvider,
        StoreProvider,
        Listeners.Callback
{
    /**
     * Assigned in onCreate only when Env.e() holds, so getInstance() returns null in a process
     * where it does not.
     */
    public static ArtApplication instance;

    /**
     * The in-process call screen now shown, or null; handlers close it before replacing or
     * dropping it.
     */
    public CallScreen callScreen;
    /**
     * Number kept by the R.id.n3 handler when no call screen exists yet; showCallScreen uses it
     * when its own number is empty and then resets it to "".
     */
    public String pendingNumber = "";

    /**
     * Set by a(BillingClient) and loadSubscriptions; handlePurchase skips its billing call while
     * this is null.
     */
    public BillingClient billingListener;
    /**
     * Non-null once registerPhoneStateListener has run, which makes later calls return at once.
     */
    public CallStateListener phoneStateListener;
    /**
     * Assigned by createComponent; getters that dereference it throw a NullPointerException before
     * then.
     */
    public AppComponent component;

    public static ArtApplication getInstance() {
        return instance;
    }

    public RootModule getRootModule(){
        // The key must match the one RootModule is registered under in getModules.
        return (RootModule)getModule("MOD3ULE_KE3Ye");
    }

    public ConfigStore getConfigStore() {
        return getRootModule().l();
    }

    public CallSettings getCallSettings(){
        return this.component.g();
    }

    public AppComponent getComponent(){
        return this.component;
    }

    public CallerModuleState getCallerModuleState(){
        return getCallerModule().l();
    }

    public CallerModule getCallerModule(){
        return (CallerModule) getModule("callodule");
    }

    public DataStore getDataStore() {
        return getComponent().l();
    }

    public DownloadManager getDownloadManager(){
        return this.component.m();
    }

    /**
     * Returns how many whole periods have passed since the first start. The period is the remote
     * item's f() in hours times 3600000 ms, or 43200000 ms (12 hours) when that item is missing or
     * not positive. Example: f() = 24 gives a period of 86400000 ms; a difference of 200000000 ms
     * returns 2, and any difference below 86400000 ms returns 0.
     */
    public int getPeriodsSinceFirstStart() {
        long period = 0;
        RemoteItem alert = getRootModule().l().a(ThemeAction.FUNCTION_NEWLY_NOTIFY).c();
        if (alert != null && alert.f() > 0) {
            period = (long) (alert.f() * 3600000F);
        } else {
            period = 43200000L;
        }

        long now = Clock.c().a();
        String prefName = ThemeAction.FUNCTION_NEWLY_NOTIFY.c() + "_sho2w_time";
        // If the stored show time lies after the clock's value, it is used as now, so the count
        // never runs behind that time.
        long last = getRootModule().i().d().c(prefName);
        if (last > now) {
            now = last;
        }
        // Written once by recordFirstStartTime; the default 0 is used if it was never saved.
        long firstStart = PrefStore.a().a("APP_FIRST_START_TIME", 0L);
        long diff = now - firstStart;
        if (diff < period) {
            return 0;
        }

        return (int) (diff / period);
    }

    public LoggerModule getLoggerModule(){
        return (LoggerModule) getModule("logger_module");
    }

    public AnalyticsTracker getTracker() {
        return this.component.i();
    }

    public RemoteConfig getRemoteConfig(){
        return this.component.n();
    }

    public WallpaperModule getWallpaperModule(){
        return (WallpaperModule) getModule("wallpaper_module");
    }

    public ActionModule getActionModule() {
        // Returns a new ActionModule on every call, so nothing carries over between calls.
        return new ActionModule();
    }

    public ThemeStateStore getThemeStateStore() {
        return getWallpaperModule().getAppliedThemeStore();
    }


    public final void onAppReady(){
    }

    /**
     * The BillingClient is created and connected but not kept here; billingListener is filled
     * later through a(BillingClient).
     */
    public final void initLibraries(){
        MiuiUtil.b(this);
        new BillingClient(this).startConnection();
    }

    public void refreshStatus() {
        getTracker().b(null, getSessionStore().b());
        getLoggerModule().i();
    }

    public final void checkDeviceState() {
        if (getSettingsStore().i()) {
            Analytics.j().h();
        }
    }

    public final void prepareDirectories() {
        // mkdirs creates both dc and dc/dcd under the files path in one call and leaves existing
        // folders as they are.
        String baseFolder = getFilesPath() + "/dc";

        String downloadFolder = baseFolder + "/dcd";
        new java.io.File(downloadFolder).mkdirs();
    }

    /**
     * TelecomManager.getDefaultDialerPackage needs API 23 (M), so older devices always answer
     * false. Calling equals on the app's own package name means a null default dialer also yields
     * false.
     */
    public boolean isDefaultDialer() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        TelecomManager telecomManager = getSystemService(TelecomManager.class);
        String defaultPackageName = telecomManager.getDefaultDialerPackage();
        String myPackageName = getPackageName();
        return myPackageName.equals(defaultPackageName);
    }

    public boolean isSettingEnabled(){
        return getSettingsStore().p();
    }

    /**
     * Keeps the earliest value: any positive stored time is left as it is, so later starts do not
     * move it.
     */
    public final void recordFirstStartTime() {
        long time = PrefStore.a().a("APP_FIRST_START_TIME", 0L);
        if (time > 0) {
            return;
        }
        PrefStore.a().b("APP_FIRST_START_TIME", System.currentTimeMillis());
    }

    /**
     * Runs at most once per process: the field is set before TelephonyManager is checked, so even
     * when that service is missing, later calls return early.
     */
    public final void registerPhoneStateListener() {
        if (phoneStateListener != null) {
            return;
        }

        phoneStateListener = new CallStateListener();
        TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Handles R.id.li: marks the stored CallRecord with 1, stamps the current time and writes it
     * back; without a stored record nothing happens.
     */
    public final void recordSessionStart() {
        CallRecord item = getSettingsStore().j();
        if (item == null) {
            return;
        }
        item.a(1);
        item.a(System.currentTimeMillis());
        getSettingsStore().a(item);
    }

    /**
     * Handles R.id.lj: marks the stored record with 4 and, unlike recordSessionStart, leaves its
     * time untouched.
     */
    public final void recordSessionEnd() {
        CallRecord item = getSettingsStore().j();
        if (item == null) {
            return;
        }
        item.a(4);
        getSettingsStore().a(item);
    }

    /**
     * The settings flag is written before the try, so it stays set even if either module call
     * throws; such exceptions are swallowed.
     */
    public void enableCallerFeatures() {
        getSettingsStore().e(true);
        try {
            getRootModule().a(true);
            getCallerModule().a(true);
        } catch (Exception ex) {

        }
    }

    public final void subscribeToTopic(){
        FirebaseMessaging.getInstance().a("packageName").addOnCompleteListener(task -> {
        });
    }

    @Override
    public void onTrimLevel(int i) {
    }

    /**
     * setPackage keeps the intent inside this app, so only its own service receives the request.
     */
    public final void sendVideoDownloadRequest(long downloadId) {
        Intent intent = new Intent("com.artcolor.caller2.ACTION_SERVICE_VIDEO_DOWNLOAD_REQUEST");
        intent.setPackage(getPackageName());
        intent.putExtra("download_item_id", downloadId);
        startService(intent);
    }

    @Override
    public void a(Message message) {
    }

    /**
     * Requests the download, then posts R.id.m4 with the id after 60 s. handleMessage sends that
     * message to logSlowDownload, which logs if the download has not reached state 4.
     */
    public final void startThemeDownload(final CallerTheme theme) {
        sendVideoDownloadRequest(theme.getId());

        Message warning = Message.obtain();
        warning.what = R.id.m4;
        warning.obj = theme.getId();
        postDelayed(warning, 60000L);
    }

    @Override
    public void onModuleEvent(ModuleEvent event) {

    }

    @Override
    public void a(BillingResult result) {
        System.out.println("onAcknowledgePurchaseResponse = " + result.a());
    }

    @Override
    public void a(BillingResult p0, @Nullable List<Purchase> p1) {
        // Only result code 0 leads to processing; a null or empty purchase list does nothing.
        if (p0.a() == 0) {
            if(p1 != null && p1.size() > 0){
                for (Purchase purchase : p1) {
                    handlePurchase(purchase);
                }
            }
        }
    }

    /**
     * A purchase with b() == 1 turns on caller features and posts R.id.np. Separately, any
     * purchase whose e() is false gets BillingFlowParams built from its c() and passed, with this
     * application as listener, to the stored client; with no stored client that step is skipped.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.b() == 1) {
            enableCallerFeatures();
            post(R.id.np);
        }
        if (!purchase.e()) {
            final BillingFlowParams.Builder params = BillingFlowParams.c();
            params.a(purchase.c());
            final BillingFlowParams flowParams = params.a();

            if (billingListener != null) {
                billingListener.a(flowParams, this);
            }
        }
    }

    /**
     * Same as sendVideoDownloadRequest but with the restore action and the id taken from the
     * download's c().
     */
    public void restoreVideoDownload(VideoDownload download) {
        Intent intent = new Intent("com.artcolor.caller2.ACTION_SERVICE_VIDEO_DOWNLOAD_RESTORE");
        intent.putExtra("download_item_id", download.c());
        intent.setPackage(getPackageName());
        startService(intent);
    }

    @Override
    public void onTaskEnd(BackgroundTask task, TaskContext context, Object o) {
        // Only Session tasks matter; a b() of 0 clears the saved "referrer" string, which
        // initReferrer then skips as empty.
        if(task instanceof Session){
            if (task.b() == 0) {
                PrefStore.a().b("referrer", "");
            } else {
                task.b();
            }
        }
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void fillDeviceInfo(DeviceInfo deviceData) throws PackageManager.NameNotFoundException, UnsupportedEncodingException {
        try{
            WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                deviceData.h(wifi.getConnectionInfo().getMacAddress());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        deviceData.i(Build.MODEL);
        deviceData.c(Build.BRAND);
        TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            // URLEncoder applies form encoding, so an operator name "My Net" is stored as
            // "My+Net".
            deviceData.d(URLEncoder.encode(manager.getSimOperatorName(), "UTF-8"));
        }

        int version = 1;
        PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        // Without package info the version name falls back to "1.0" and the version code to 1.
        if (pi != null) {
            deviceData.m(pi.versionName);
            version = pi.versionCode;
        } else {
            deviceData.m("1.0");
        }
        deviceData.b(version);

        deviceData.f(Build.VERSION.RELEASE);
        deviceData.k(Build.VERSION.SDK_INT + "");

        // ABIs are joined with "|": "A" and "B" give "A|B", a blank second value gives "A", and a
        // blank first value gives "|B".
        String abi = Build.CPU_ABI;
        if (abi == null || abi.trim().length() == 0) {
            abi = "";
        }
        String secondAbi = DeviceUtils.a();
        if (secondAbi == null || secondAbi.trim().length() == 0) {
            secondAbi = null;
        }
        if (secondAbi != null) {
            abi += "|" + secondAbi;
        }
        deviceData.a(abi);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (null != wm) {
            wm.getDefaultDisplay().getMetrics(metrics);

            // Resolution is stored as width*height, for example "1080*1920"; with no WindowManager
            // both display fields stay unset.
            deviceData.j(metrics.widthPixels + "*" + metrics.heightPixels);
            deviceData.e(String.valueOf(DeviceUtils.a(metrics)));
        }

        // Offset of the default time zone at this moment in milliseconds, daylight time included;
        // UTC+2 gives 7200000.
        deviceData.a(TimeZone.getDefault().getOffset(System.currentTimeMillis()));

        deviceData.b(Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * The locale tag is language-country, for example "en-US"; a locale with no country gives
     * "en-".
     */
    public final void fillAppInfo(AppInfo data) {
        Locale locale = getResources().getConfiguration().locale;
        data.a("3e95ffef");
        data.b("a26e2eca");

        data.f(locale.getLanguage() + "-" + locale.getCountry());
        data.a(true);
    }

    /**
     * Same flow as startThemeDownload: request the download, then check its state through R.id.m4
     * 60 s later.
     */
    public final void startWallpaperDownload(final ThemeItem wallpaper) {
        sendVideoDownloadRequest(wallpaper.getId());

        Message warning = Message.obtain();
        warning.what = R.id.m4;
        warning.obj = wallpaper.getId();
        postDelayed(warning, 60000L);
    }

    /**
     * When Util.a rejects the referrer, source and campaign are written as empty strings,
     * replacing earlier values.
     */
    public final void applyReferrer(ReferrerStore store, String referrer) {
        String source = "";
        String campaign = "";
        if (!Util.a(referrer)) {
            Map<String, String> data = ReferrerParser.a(referrer);
            source = ReferrerParser.a(data);
            campaign = ReferrerParser.b(data);
        }
        store.d(source);
        store.e(campaign);
    }

    @Override
    public void onAppEvent(AppEvent event) {

    }

    @Override
    public void a(BillingClient billingClient) {
        // Stores the client before loadSubscriptions, which stores it again and reads existing
        // "subs" purchases.
        billingListener = billingClient;
        loadSubscriptions(billingClient);
    }

    /**
     * Null or empty numbers are ignored. The type is set through the constructor and again through
     * a(type), the time is stamped, and the number is also saved through b(number). handleMessage
     * passes type 2 for R.id.lk and showCallScreen passes 3.
     */
    public final void saveSessionRecord(String number, int type) {
        if (number == null || number.isEmpty()) {
            return;
        }

        CallRecord item = new CallRecord(number, type);
        item.a(type);
        item.a(System.currentTimeMillis());
        getSettingsStore().a(item);
        getSettingsStore().b(number);
    }

    public void logEvent(String category, String action, String label) {
        // Returns quietly while the store is missing; the two variants below call the store
        // directly and need it to be present.
        if (getDataStore() == null) {
            return;
        }

        getDataStore().a(category, action, label);
    }

    public void logEventWithValue(String category, String action, String label, Long value) {
        getDataStore().a(category, action, label, value);
    }

    /**
     * Flips between modes 1 and 2: any stored value other than 2, including the default 1 when
     * unset, becomes 2.
     */
    public void toggleCallerMode() {
        int type = PrefStore.a().a("CALLER_MODE", 1);
        switch (type) {
            case 2:
                type = 1;
                break;
            default:
                type = 2;
                break;
        }
        PrefStore.a().b("CALLER_MODE", type);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install runs after super so that the base context it needs is already attached.
        MultiDex.install(this);
    }

    @Override
    public void onStarted() {

    }

    /**
     * Reached through R.id.m4 about 60 s after a download request; any state other than 4 logs the
     * slow-download event with the id.
     */
    public final void logSlowDownload(long themeId) {
        if (getDownloadManager().b(themeId).getState() != 4) {
            logEvent("fun",
                    "download",
                    "caller_theme_download_speed_slow_" + themeId);
        }
    }


    /**
     * Same flow as startThemeDownload, but for an id given directly.
     */
    public final void queueVideoDownload(long downloadId) {
        sendVideoDownloadRequest(downloadId);

        Message warning = Message.obtain();
        warning.what = R.id.m4;
        warning.obj = downloadId;
        postDelayed(warning,
                60000L);
    }

    /**
     * The same referrer string is used as source, medium and campaign. "referrer" and
     * "referrer_ga" are stored together with their time in "referrer_rts", and initReferrer()
     * reads all three back on a later start.
     */
    public final void handleReferrer(String referrer) {
        Analytics.j().b(referrer);
        ReferrerStore profile = getReferrerStore();
        profile.d(referrer);
        profile.e(referrer);

        // With referrer "abc" the string starts "utm_source=abc&utm_medium=abc&utm_campaign=abc&",
        // and the same value repeats in the next parameter.
        String data = "utm_source=" + referrer +
                "&utm_medium=" + referrer +
                "&utm_campaign=" + referrer +
                "&3e95ffef=" + referrer +
                "&utm_content=UUID_PLACEHOLDER";

        long now = System.currentTimeMillis();
        PrefStore.a().b("referrer", data);
        PrefStore.a().b("referrer_ga", data);
        PrefStore.a().b("referrer_rts", now);

        getTracker().a(this, getSessionStore().c(), data, now);

        Logger.a(this, "3e95ffef_" + referrer);

        // Same check as R.id.m0 in handleMessage: turns on the charging alert when the remote item
        // exists and its k() holds.
        RemoteItem item = ThemeAction.FUNCTION_CHARGING.a().c();
        if (item != null && item.k()) {
            getRootModule().getChargingAlert().a(true);
        }
    }

    public void applyTheme(final CallerTheme theme) {
        final String value;
        // A theme of type "pro" with id 7 logs "apply_pro_theme_7"; a null type takes the non-pro
        // label because "pro".equals(null) is false.
        if ("pro".equals(theme.getType())) {
            value = "apply_pro_theme_" + theme.getId();
        } else {
            value = "apply_theme_" + theme.getId();
        }

        logEvent("fun",
                "setting_theme",
                value);
    }

    public void loadSubscriptions(BillingClient myBillingClient) {

        this.billingListener = myBillingClient;
        if (myBillingClient == null) {
            return;
        }
        Purchase.PurchaseResult purchasesResult = myBillingClient.b("subs");
        // Only result code 0 with a non-empty list goes on to handlePurchase.
        if ((purchasesResult.c() == 0) && !purchasesResult.b().isEmpty()) {
            for (Purchase purchase : purchasesResult.b()) {
                handlePurchase(purchase);
            }
        }

    }

    public void logClick(String label) {
        logEvent("fun", "click", label);
    }

    public void logEventNoValue(String category, String action, String label) {
        getDataStore().a(category, action, label, null);
    }

    /**
     * Logs only when getSettingsStore().c(label) returns false.
     */
    public void logEventOnce(String category, String action, String label) {
        if (!getSettingsStore().c(label)) {
            logEvent(category, action, label);
        }
    }



    @Override
    public BaseComponent createComponent() {
        // Returns the component and keeps it in the field in one step; every getter that uses
        // component depends on this having run.
        return this.component = new AppComponent(this);
    }

    @Override
    public void handleMessage(Message message) {
        // consumeMessage may log a ConfigEvent and end handling before the switch.
        if (consumeMessage(message)) {
            return;
        }

        switch (message.what){
            case R.id.li:
                recordSessionStart();
                break;
            case R.id.lj:
                recordSessionEnd();
                break;
            case R.id.mi: {
                Intent intent = new Intent(this, Art18.class);
                // obj must be a Long theme id. The found theme goes to Art18, started with
                // FLAG_ACTIVITY_NEW_TASK because an Application context has no task of its own.
                CallerTheme theme = getCallerModule().k().b((Long) message.obj);
                message.arg1 = R.id.ml;
                intent.putExtra("EXTRA_KEY_THEME", theme);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }break;

            case R.id.lk:{
                saveSessionRecord((String) message.obj, 2);
            }break;

            case R.id.lm:{
                showCallScreen(message);
            }break;

            case R.id.m0:{
                RemoteItem alert = ThemeAction.FUNCTION_CHARGING.a().c();
                if (alert != null && alert.k()) {
                    getRootModule().getChargingAlert().a(true);
                }
            }break;
            // Closes and drops any call screen, resets the call setting to 0 and calls the flash's
            // e(); R.id.ll does the same without the reset.
            case R.id.lh:{
                if(callScreen != null) {
                    callScreen.close();
                    callScreen = null;
                }
                getCallSettings().a(0);
                getCallerModule().getFlash().e();
            }break;
            case R.id.ll:{
                if (callScreen != null) {
                    callScreen.close();
                    callScreen = null;
                }
                getCallerModule().getFlash().e();
            }break;

            case R.id.k6:{
                onAppReady();
            }break;
            case R.id.nf:
            {
                logEvent("fun",
                        "download",
                        "caller_theme_download_success");
            }
            break;

            case R.id.nh:
            {
                // obj must be a VideoDownload; nh and nk log the same failure label followed by
                // its c().
                VideoDownload item = (VideoDownload) message.obj;
                logEvent("fun",
                        "download",
                        "caller_theme_download_fail_" + item.c());
            }
            break;

            case R.id.nk:
            {
                VideoDownload item = (VideoDownload) message.obj;
                logEvent("fun",
                        "download",
                        "caller_theme_download_fail_"
                                + item.c());
            }
            break;

            case R.id.kj:
            {
                handleReferrer((String) message.obj);
            }
            break;

            case R.id.la:
            {
                // Saves arg2 through the settings store, then posts R.id.lb carrying the same
                // arg2.
                int what = message.arg2;
                getSettingsStore().d(what);
                Message remove = Message.obtain();
                remove.what = R.id.lb;
                remove.arg2 = what;
                post(remove);
            }
            break;
            case R.id.lo:
            {
                getSettingsStore().c(true);
            }
            break;
            case R.id.m4:
            {
                // obj must be a Long, which the download methods supply by autoboxing a long id.
                logSlowDownload((Long) message.obj);
            }
            break;

            case R.id.l9:
                message.arg1 = R.id.ml;
                break;
            case R.id.m1:
                // A CameraAccessException from the flash's c() is printed and otherwise ignored.
                try {
                    getCallerModule().getFlash().c();
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.m2:
                registerPhoneStateListener();
                break;
            case R.id.m3:
                openMainScreen();
                break;

            case R.id.n3:{
                // A number that arrives before the call screen exists is kept in pendingNumber for
                // showCallScreen.
                String number = (String) message.obj;
                if(callScreen != null){
                    callScreen.a(number);
                }else {
                    pendingNumber = number;
                }
                logEventOnce("data", "show", "get_right_phone");
            }

        }
    }

    /**
     * Only ConfigEvent objects are handled here. When e() holds and getSettingsStore().c(label) is
     * true, the event is dropped and the message is consumed without logging.
     */
    public final boolean consumeMessage(Message message) {
        if(message.obj instanceof ConfigEvent){
            ConfigEvent event = (ConfigEvent) message.obj;
            if (event.e()) {
                if (getSettingsStore().c(event.c())) {
                    return true;
                }
            }

            // A d() of 5 logs with the value 5; a d() of -1 logs with a null value.
            if(event.d() >= 0){
                logEventWithValue(event.b(),
                        event.a(),
                        event.c(),
                        event.d());
            }else {
                logEventNoValue(event.b(),
                        event.a(),
                        event.c());
            }

            // R.id.k2 and R.id.lr are consumed after logging. Other ids continue into
            // handleMessage's switch.
            switch (message.what) {
                case R.id.k2:
                case R.id.lr:{
                    message.arg1 = R.id.ml;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing unless getSettingsStore().f() holds. A non-zero call setting is set to 1 before
     * the null-number check.
     */
    public final void showCallScreen(Message message) {
        if (!getSettingsStore().f()) {
            return;
        }

        boolean isDefault = isDefaultDialer();

        if (getCallSettings().d() != 0) {
            getCallSettings().a(1);
        }

        if (message.obj == null) {
            return;
        }
        String phone = (String) message.obj;
        // An empty number is replaced by the one R.id.n3 kept in pendingNumber.
        if (phone.isEmpty()) {
            phone = pendingNumber;
        }

        saveSessionRecord(phone, 3);
        logEventOnce("fun", "show", "show_color_call");
        // When MiuiUtil.a holds, the call screen is built in-process after any previous one is
        // closed; otherwise Art17 is started in a new task with the number.
        if (MiuiUtil.a(this)) {
            if (callScreen != null) {
                callScreen.close();
            }
            callScreen = new CallScreen(ArtApplication.getInstance(), phone);
            callScreen.b();

        } else {

            Intent intent = new Intent(this, Art17.class);
            intent.putExtra("EXTRA6_KEY_NUMBER", phone);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }

        if(getSettingsStore().e()){
            getCallerModule().getFlash().g();
        }
        pendingNumber = "";
    }

    @Override
    public ReferrerStore getReferrerStore() {
        return this.component.d();
    }

    /**
     * Each key must match the literal its getter passes to getModule(). The logger gets its config
     * before it is registered.
     */
    @Override
    public ArrayList<ModuleEntry> getModules() {
        ArrayList<ModuleEntry> modules = new ArrayList<>();
        ModuleEntry entry = new ModuleEntry("MOD3ULE_KE3Ye", new RootModule(this, "MOD3ULE_KE3Ye"));
        entry.a(false);
        modules.add(entry);
        ModuleEntry call = new ModuleEntry("callodule", new CallerModule(this, "callodule"));
        call.a(false);
        modules.add(call);
        ModuleEntry data = new ModuleEntry("data_module", new DataModule(this, "data_module"));
        data.a(false);
        modules.add(data);
        ModuleEntry wallpaper = new ModuleEntry("wallpaper_module", new WallpaperModule(this, "wallpaper_module"));
        wallpaper.a(false);
        modules.add(wallpaper);

        LoggerModule loggerModule = new LoggerModule(this, "logger_module");
        LogConfig config = new LogConfig();
        config.a("http://api.example/soxgc/log");
        loggerModule.a(config);

        ModuleEntry logger = new ModuleEntry("logger_module", loggerModule);
        logger.a(false);
        modules.add(logger);

        return modules;
    }

    @Override
    public ArrayList<ServiceEntry> getServices() {
        ArrayList<ServiceEntry> array = new ArrayList<>();
        array.add(new ServiceEntry("simple_download", new DownloadModule(this)));
        return array;
    }

    @Override
    public SettingsStore getSettingsStore() {
        return this.component.j();
    }

    @Override
    public void onCreate() {
        Util.a(-9);
        // ServiceRegistry is set up before the Env.e() check, so it runs in every process; the
        // base onCreate, instance and Cache run only where Env.e() holds.
        ServiceRegistry.a(new ServiceConfig(
                ArtServiceSub.class.getName(),
                ArtInnerServiceSub.class.getName(),
                ArtJobServiceSub.class.getName(),
                ArtReceiverSub.class.getName()
        ));
        if(Env.e()){
            super.onCreate();
            instance = this;
            Cache.a(this);
        }
    }

    @Override
    public SessionStore getSessionStore() {
        return this.component.k();
    }

    @Override
    public void initDeviceInfo() throws PackageManager.NameNotFoundException, UnsupportedEncodingException {
        // Device info is filled before checkDeviceState; an exception from fillDeviceInfo
        // propagates and skips that check.
        fillDeviceInfo(getDeviceInfo());
        checkDeviceState();
    }

    @Override
    public void initServices() throws PackageManager.NameNotFoundException, UnsupportedEncodingException {
        super.initServices();
        initLibraries();
        Tracker.configure(new Tracker.Configuration(this).setAppGuid("YOUR_KOCHAVA_APP_GUID").setAttributionUpdateListener(new AttributionListener()));
        // The phone listener is registered here only when MiuiUtil.d holds for both
        // READ_PHONE_STATE and CALL_PHONE; otherwise R.id.m2 can register it later.
        if (MiuiUtil.d(this, Manifest.permission.READ_PHONE_STATE) && MiuiUtil.d(
                this, Manifest.permission.CALL_PHONE)) {
            registerPhoneStateListener();
        }
        subscribeToTopic();
        AudienceNetworkAds.isInAdsProcess(this);
        // Runs last and writes only when no first start time was saved yet.
        recordFirstStartTime();
    }

    @Override
    public void initReferrer() {

        ReferrerStore profile = getReferrerStore();
        // The ReferrerStore is passed to fillAppInfo as its AppInfo.
        fillAppInfo(profile);

        // The "referrer_ga" copy is parsed into source and campaign; the raw "referrer" copy goes
        // to the tracker with its saved time, or -1 if no time was saved.
        String gaReferrer = PrefStore.a().a("referrer_ga", "");
        if (!TextUtils.isEmpty(gaReferrer)) {
            applyReferrer(profile, gaReferrer);
        }

        String referrer = PrefStore.a().a("referrer", "");
        if (!TextUtils.isEmpty(referrer)) {
            long time = PrefStore.a().a("referrer_rts", -1L);
            getTracker().a(this, getSessionStore().c(), referrer, time);
        }
    }

    @Override
    public void initDirectories() {
        super.initDirectories();
        prepareDirectories();
    }

    public final void openMainScreen() {
        MainUi.a(this);
    }
}
