/*
 * Shows a theme's two wallpaper images, lets the user apply them as the home and lock screen
 * wallpapers, and lets them swap which image goes where. handleEvent turns numeric event codes
 * into view updates, and onClick starts the apply flow (applyTheme, showApplyProgress, then
 * showSuccess) or the swap flow (switchMode and swapWallpapers, then showSwitchSuccess). A
 * per-theme swap flag in the theme state store, keyed by the theme id cast to int, is read by both
 * loadPreviewImages and setLockAndHomeWallPaper, so the previews and the real wallpapers use the
 * same order. loopAnimator is shared state: fadeOutView creates it, onPause and onResume pause and
 * resume it, and onAnimationEnd restarts it.
 */
package com.syrovio;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.airbnb.lottie.LottieAnimationView;
import com.artcolor.caller.screen.flash.R;
import com.google.android.material.button.MaterialButton;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.File;
import java.io.IOException;

public class ThemeWallpaperView extends BaseScreen<ThemeScreenArgs> implements View.OnClickListener, Animator.AnimatorListener {

    /**
     * Application singleton that gives access to the action, wallpaper and theme-state modules
     * used throughout.
     */
    public ArtApplication appContainer = ArtApplication.getInstance();
    /**
     * Assigned in onViewInflated; its tag starts as false in onCreate and becomes true on event 4,
     * or on event 5 for a locked theme.
     */
    public MaterialButton applyButton;
    /**
     * Stays null until the first onResume calls fadeOutView, so every use checks for null first.
     */
    public AnimatorSet loopAnimator;

    public ThemeWallpaperView(Context context) {
        super(context);
    }

    /**
     * Each known code maps to one view update; any other code falls to default and does nothing.
     */
    @Override
    public void handleEvent(int what, Object obj) {
        switch (what) {
            case 13:
                showCloseButton();
                break;
            case 5:
                checkPurchaseDone();
                break;
            case 9:
                View view = appContainer.getActionModule().getViewProvider().get(ThemeAction.SETTING_THEME).getView();
                TransitionHelper.showIn(findViewById(R.id.ie).findViewById(R.id.hq), view);
                break;
            case 10:
                findViewById(R.id.ie).setVisibility(View.GONE);
                findViewById(R.id.r0).setVisibility(View.GONE);
                break;
            case 7:
                unlockTheme();
                break;
            case 6:
                // Event 6 acts only while the button is disabled and, unlike event 4 or
                // checkPurchaseDone, leaves the tag unchanged.
                if(!applyButton.isEnabled()) {
                    findViewById(R.id.po).setVisibility(View.INVISIBLE);
                    applyButton.setEnabled(true);
                }
                break;
            case 4:
                ToastUtil.show(getString(R.string.ep));
                findViewById(R.id.po).setVisibility(View.INVISIBLE);
                applyButton.setEnabled(true);
                applyButton.setTag(true);
                break;
            case 15:
                view = appContainer.getActionModule().getViewProvider().get(ThemeAction.SWITCH_MODE).getView();
                TransitionHelper.showIn(findViewById(R.id.ij).findViewById(R.id.hq), view);
                break;
            case 12:
                showApplyProgress();
                break;
            case 2:
                // For pro, sub and gift prices a locked theme returns early and leaves the apply
                // control untouched; free shows it even if locked, and an unknown price also
                // returns, so updateApplyButton(false) runs only after cm has been made visible.
                // Only the pro and free branches also hide i2.
                ThemeItem theme = args.getTheme();
                String price = theme.getPrice();
                if ("pro".equals(price)) {
                    if (theme.isLocked()) {
                        return;
                    }
                    findViewById(R.id.cm).setVisibility(View.VISIBLE);
                    findViewById(R.id.i2).setVisibility(View.GONE);
                } else if ("sub".equals(price)) {
                    if (theme.isLocked()) {
                        return;
                    }
                    findViewById(R.id.cm).setVisibility(View.VISIBLE);
                } else if ("free".equals(price)) {
                    findViewById(R.id.cm).setVisibility(View.VISIBLE);
                    findViewById(R.id.i2).setVisibility(View.GONE);
                } else if ("gift".equals(price)) {
                    if (theme.isLocked()) {
                        return;
                    }
                    findViewById(R.id.cm).setVisibility(View.VISIBLE);
                } else {
                    return;
                }
                updateApplyButton(false);
                break;
            case 0:
                // Event 0 pulses the fs view and replaces the URL previews with the local
                // wallpaper files.
                pulseView(findViewById(R.id.fs));
                loadPreviewImages(args.getWallpaperFiles());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setColor(getActivity(), getColor(R.color.hf), getColor(R.color.hf));
        initContentView();
        // With no theme the listeners and refreshState are skipped; onPause and onResume make the
        // same check.
        if (args.getTheme() == null) {
            return;
        }

        findViewById(R.id.cm).setOnClickListener(this);
        findViewById(R.id.r0).setOnClickListener(this);
        findViewById(R.id.ha).setOnClickListener(this);
        applyButton.setOnClickListener(this);
        applyButton.setTag(false);
        refreshState();
    }

    @Override
    public void onViewInflated(View rootView) {
        applyButton = rootView.findViewById(R.id.cn);
        applyButton.setText(getString(R.string.ag));
        ((TextView) findViewById(R.id.v6)).setText(getString(R.string.ia));
        ((TextView) findViewById(R.id.ry)).setText(getString(R.string.eg));
        ((TextView) findViewById(R.id.rz)).setText(getString(R.string.et));
        findViewById(R.id.g1).setOnClickListener(view -> {
            getActivity().finish();
        });
    }

    /**
     * Empty hook that refreshState calls before it reads the theme.
     */
    public final void onThemeLoaded(ThemeItem theme) {

    }

    /**
     * Loads the lock image full size into pv over a solid color placeholder, and the home and lock
     * images with 10dp rounded corners into fk and fn. Nothing loads once the activity is
     * finishing. Event 0 later loads the local files into fk and fn in their place.
     */
    public final void bindPreviewImages(ThemeItem theme) {
        if (getActivity().isFinishing()) {
            return;
        }
        ImageLoader.with(getActivity())
                .load(theme.getLockImageUrl())
                .apply(new ColorPlaceholder(getColor(R.color.dw)))
                .into((ImageView) findViewById(R.id.pv));
        ImageLoader.with(getActivity())
                .load(theme.getHomeImageUrl())
                .transform(new CenterCropTransform(), new RoundedCornersTransform(DensityUtil.dp2px(10.0F)))
                .into((ImageView) findViewById(R.id.fk));
        ImageLoader.with(getActivity())
                .load(theme.getLockImageUrl())
                .transform(new CenterCropTransform(), new RoundedCornersTransform(DensityUtil.dp2px(10.0F)))
                .into((ImageView) findViewById(R.id.fn));
    }

    /**
     * Inserts the file into MediaStore and then broadcasts a media scan for it; any failure is
     * only printed. applyTheme calls it only on MIUI, with files[1].
     */
    public final void saveImageToGallery(File file) {
        try {
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getPath(), file.getName(), null);
            getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true disables the control and shows the applied text (dy); false enables it with the apply
     * text (ad).
     */
    public final void updateApplyButton(boolean isApplied) {
        TextView textView = findViewById(R.id.cm);
        textView.setEnabled(!isApplied);
        textView.setText(getString(isApplied ? R.string.dy : R.string.ad));
    }

    /**
     * Asks for storage read and write permissions with request code 0; applyTheme uses this below
     * API N instead of setting the wallpapers.
     */
    public final void requestStoragePermission(File[] pair) {
        getActivity().requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 0);
    }

    /**
     * Grows the view from 1.0 to 1.35 on both axes at once over 500 ms, and it stays at 1.35
     * afterwards. Because this class is its listener, the end of the pulse also reaches
     * onAnimationEnd, which restarts loopAnimator if it exists.
     */
    public final void pulseView(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F, 1.35f);
        animatorY.setDuration(500);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F, 1.35f);
        animatorX.setDuration(500);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(animatorY).with(animatorX);
        animatorSet.addListener(this);
        animatorSet.start();
    }

    /**
     * pair needs at least two entries. When the flag is not swapped, fk (home) gets pair[0] and fn
     * (lock) gets pair[1]; when it is swapped the two are reversed, as in setLockAndHomeWallPaper.
     */
    public final void loadPreviewImages(File[] pair) {
        if (getActivity().isFinishing()) {
            return;
        }
        if (appContainer.getThemeStateStore().isSwapped((int) args.getTheme().getId())) {
            ImageLoader.with(getActivity())
                    .load(pair[1])
                    .transform(new CenterCropTransform(), new RoundedCornersTransform(DensityUtil.dp2px(10.0F)))
                    .skipCache()
                    .into((ImageView) findViewById(R.id.fk));
            ImageLoader.with(getActivity())
                    .load(pair[0])
                    .transform(new CenterCropTransform(), new RoundedCornersTransform(DensityUtil.dp2px(10.0F)))
                    .skipCache()
                    .into((ImageView) findViewById(R.id.fn));
        } else {
            ImageLoader.with(getActivity())
                    .load(pair[0])
                    .transform(new CenterCropTransform(), new RoundedCornersTransform(DensityUtil.dp2px(10.0F)))
                    .skipCache()
                    .into((ImageView) findViewById(R.id.fk));
            ImageLoader.with(getActivity())
                    .load(pair[1])
                    .transform(new CenterCropTransform(), new RoundedCornersTransform(DensityUtil.dp2px(10.0F)))
                    .skipCache()
                    .into((ImageView) findViewById(R.id.fn));
        }
    }

    /**
     * Pivot Y 0 makes the view collapse toward its top edge. The five-value keyframes split 2400
     * ms into 600 ms steps before easing: the view holds for 1200 ms, shrinks and fades out by
     * 1800 ms, then scales back to 1 while alpha stays 0. fadeIn then runs another 2400 ms,
     * holding alpha at 0 for 1200 ms and rising to 1, so one cycle lasts 4800 ms. Each call
     * replaces loopAnimator.
     */
    public final void fadeOutView(View view) {
        view.setPivotY(0.0F);
        loopAnimator = new AnimatorSet();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F, 1.0F, 1.0F, 0.0F, 1.0F);
        scaleY.setDuration(2400);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F);
        fadeOut.setDuration(2400);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F, 0.0F, 1.0F);
        fadeIn.setDuration(2400);
        loopAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        loopAnimator.play(scaleY).with(fadeOut).before(fadeIn);
        loopAnimator.addListener(this);
        loopAnimator.start();
    }

    @Override
    public boolean onBackPressed() {
        View view = findViewById(R.id.ij);
        StepView stepView = findViewById(R.id.rw);

        // While the switch overlay is visible, back is always consumed; it is hidden and the step
        // view reset only if the step view is not animating.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (!stepView.isAnimating()) {
                view.setVisibility(View.INVISIBLE);
                stepView.reset();
            }
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ac;
    }

    @Override
    public void onPause() {
        if (args.getTheme() == null) {
            return;
        }

        // pause() keeps the position within the cycle so that onResume can continue from there.
        if (loopAnimator != null) {
            loopAnimator.pause();
        }
        ((ShimmerLayout) findViewById(R.id.vq)).stopShimmerAnimation();
    }

    @Override
    public void onResume() {
        if (args.getTheme() == null) {
            return;
        }

        // The first resume creates the loop. Later resumes resume the existing one, which onPause
        // paused.
        if (loopAnimator == null) {
            fadeOutView(findViewById(R.id.fo));
        } else {
            loopAnimator.resume();
        }
        View shimmer = findViewById(R.id.vq);
        // Shimmer resumes only while still shown. unlockTheme stops it.
        if (shimmer.getVisibility() == View.VISIBLE) {
            ((ShimmerLayout) shimmer).startShimmerAnimation();
        }
    }

    /**
     * Setting the home and lock wallpapers separately with WallpaperManager flags needs API 24
     * (N), so older versions only request storage permission. Both paths log the click and set the
     * apply_wallpaper preference to true.
     */
    public final void applyTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showApplyProgress();
            appContainer.getWallpaperModule().getAppliedThemeStore().setAppliedTheme(args.getTheme().getId());
            setLockAndHomeWallPaper(args.getWallpaperFiles());

            // On MIUI files[1] is also saved to the gallery, whatever the swap flag says.
            if (MiuiUtil.isMiui()) {
                saveImageToGallery(args.getWallpaperFiles()[1]);
                ToastUtil.show("Because of MIUI, please set the lock screen wallpaper manually.");
            }
        } else {
            requestStoragePermission(args.getWallpaperFiles());
        }
        appContainer.logEvent("fun", "click", "apply_theme");
        PrefStore.getInstance().putBoolean("apply_wallpaper", true);
    }

    public final void showCloseButton() {
        ImageView closeButton = findViewById(R.id.ha);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);
    }

    /**
     * An unlocked theme counts as free, so i2 is shown only for a theme that is still locked and
     * priced pro.
     */
    public final void refreshState() {
        ThemeItem theme = args.getTheme();
        onThemeLoaded(theme);
        String price = theme.getPrice();
        if (!theme.isLocked()) {
            price = "free";
        }

        if ("pro".equals(price)) {
            findViewById(R.id.i2).setVisibility(View.VISIBLE);
        }
        bindPreviewImages(theme);
    }

    /**
     * Preloads the SETTING_THEME view that event 9 inserts into ie, disables the apply control,
     * and shows the ie overlay; showSuccess runs when the step view calls back.
     */
    public final void showApplyProgress() {
        appContainer.getActionModule().getViewProvider().preload(ThemeAction.SETTING_THEME);
        findViewById(R.id.cm).setEnabled(false);
        findViewById(R.id.ie).setVisibility(View.VISIBLE);
        ((StepView) findViewById(R.id.rw)).start(() -> showSuccess());
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    /**
     * Fires for both loopAnimator and the pulse set, so the loop restarts after every 4800 ms
     * cycle and again when a pulse ends. Pausing does not trigger this callback.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        if (loopAnimator != null) {
            loopAnimator.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cm:
                applyTheme();
                break;
            case R.id.r0:
                // Code 10 is the one handleEvent handles by hiding the ie overlay and the r0 view.
                sendEvent(10);
                break;
            case R.id.ha:
                // Acts only once args report ready. switchMode opens the overlay, then
                // swapWallpapers flips the stored swap flag.
                if (args.isReady()) {
                    switchMode();
                    swapWallpapers();
                }
                break;
        }

    }

    /**
     * A negative categoryIndex means the screen has no category, so nothing is recorded; otherwise
     * themeKey goes into that category's selected set.
     */
    public void markSelected() {
        if (args.categoryIndex >= 0) {
            appContainer.getWallpaperModule().getThemeStore().getSelectedSets().get(args.categoryIndex).add(args.themeKey);
        }
    }

    /**
     * Has the same effect as event 4 but without the toast, and acts only if the theme is still
     * locked.
     */
    public final void checkPurchaseDone() {
        if (args.getTheme().isLocked()) {
            findViewById(R.id.po).setVisibility(View.INVISIBLE);
            applyButton.setEnabled(true);
            applyButton.setTag(true);
        }
    }

    /**
     * Clears the lock in two places, the state store's id set and the stored theme object, so both
     * lookups agree. The apply control is shown only once args report ready; g1, i2 and the
     * shimmer are updated either way.
     */
    public final void unlockTheme() {
        ThemeItem theme = args.getTheme();
        appContainer.getThemeStateStore().markUnlocked((int) theme.getId());
        appContainer.getWallpaperModule().getThemeStore().getTheme(theme.getId()).setLocked(false);
        if (args.isReady()) {
            findViewById(R.id.cm).setVisibility(View.VISIBLE);
            updateApplyButton(false);
        }
        findViewById(R.id.g1).setVisibility(View.VISIBLE);
        findViewById(R.id.i2).setVisibility(View.GONE);
        ((ShimmerLayout) findViewById(R.id.vq)).stopShimmerAnimation();
        markSelected();
    }

    /**
     * Step view callback for the apply flow: hides the j1 progress, shows r0, plays the bundled ok
     * animation, and leaves the control disabled as applied.
     */
    public final void showSuccess() {
        findViewById(R.id.j1).setVisibility(View.GONE);
        findViewById(R.id.r0).setVisibility(View.VISIBLE);
        LottieAnimationView animationView = findViewById(R.id.j0);
        animationView.setAnimation("ok/data.json");
        animationView.setImageAssetsFolder("ok/images/");
        animationView.playAnimation();
        ((TextView) findViewById(R.id.v6)).setText(getString(R.string.i_));
        findViewById(R.id.cm).setVisibility(View.VISIBLE);
        updateApplyButton(true);
    }

    public void setLockAndHomeWallPaper(File[] files) {
        // homeIndex is 0 or 1 and the lock image takes homeIndex ^ 1. Not swapped: home is
        // files[0] and lock is files[1]. Swapped: home is files[1] and lock is files[0].
        int homeIndex = appContainer.getThemeStateStore().isSwapped((int) args.getTheme().getId()) ? 1 : 0;
        // Flag 1 sets the home screen wallpaper, flag 2 the lock screen wallpaper.
        ImageRequest<Bitmap> homeImageRequest = ImageLoader.withApp(appContainer).asBitmap();
        homeImageRequest.load(files[homeIndex]);
        // The two bitmap loads run independently and may finish in either order. A null crop hint
        // uses the whole bitmap, and false turns off backup. This callback catches only
        // IOException, while the lock callback catches any Exception.
        homeImageRequest.into(new BitmapTarget<Bitmap>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                try {
                    WallpaperManager.getInstance(getActivity()).setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        ImageRequest<Bitmap> lockImageRequest = ImageLoader.withApp(appContainer).asBitmap();
        lockImageRequest.load(files[homeIndex ^ 1]);
        lockImageRequest.into(new BitmapTarget<Bitmap>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                try {
                    WallpaperManager.getInstance(getActivity()).setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void showSwitchSuccess() {
        // Reloads the previews so they follow the swap flag, which swapWallpapers has toggled by
        // the time the step view calls back. The views are looked up inside the ij overlay, not in
        // the apply overlay.
        if (args == null) {
            return;
        }

        loadPreviewImages(args.getWallpaperFiles());
        View switchOverlay = findViewById(R.id.ij);
        switchOverlay.findViewById(R.id.j1).setVisibility(View.GONE);
        LottieAnimationView animationView = switchOverlay.findViewById(R.id.j0);
        animationView.setAnimation("ok/data.json");
        animationView.setImageAssetsFolder("ok/images/");
        animationView.playAnimation();
        ((TextView) switchOverlay.findViewById(R.id.v6)).setText(getString(R.string.ib));
    }

    /**
     * Flips the stored order. If args report the theme as applied, applyTheme runs again so the
     * real wallpapers follow the new order, and that also shows the apply progress overlay.
     */
    public final void swapWallpapers() {
        appContainer.getThemeStateStore().toggleSwapped((int) args.getTheme().getId());
        markSelected();
        if (args.isApplied()) {
            applyTheme();
        }
    }

    /**
     * Preloads the SWITCH_MODE view that event 15 inserts into ij, disables the apply control, and
     * shows the ij overlay until its step view calls showSwitchSuccess.
     */
    public final void switchMode() {
        appContainer.getActionModule().getViewProvider().preload(ThemeAction.SWITCH_MODE);
        findViewById(R.id.cm).setEnabled(false);
        View switchOverlay = findViewById(R.id.ij);
        switchOverlay.setVisibility(View.VISIBLE);
        ((StepView) switchOverlay.findViewById(R.id.rw)).start(() -> showSwitchSuccess());
    }
}
