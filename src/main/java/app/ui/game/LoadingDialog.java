/*
 * Manages one shared spinner dialog through a static instance. showLoadingDialog creates and shows
 * it unless one is already showing or the Activity is finishing. dismissLoading closes it and
 * always clears the reference. The dialog rotates an image from its layout and, when created
 * cancelable, closes on back.
 */
package app.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanlevio.app.R;

public class LoadingDialog extends Dialog {

    private final Animation rotateAnimation;

    /**
     * The dialog that the static methods show and dismiss; null when none is tracked.
     */
    private static LoadingDialog instance;


    /**
     * Kept for onKeyDown, which closes the dialog on back only when this is true.
     */
    private boolean cancelable;

    private LoadingDialog(@NonNull Context context, String message,boolean cancelable) {
        super(context, R.style.Loading);
        this.cancelable=cancelable;
        setCancelable(cancelable);
        // A null or empty message picks the layout without a text view. Both layouts must supply
        // iv_image, which is looked up afterwards.
        if (message!=null&&message.length()>0){
            setContentView(R.layout.layout_dialog_loading);
            TextView tvMessage = findViewById(R.id.message);
            tvMessage.setText(message);
        }else {
            setContentView(R.layout.layout_dialog_loaded);
        }
        ImageView ivImage = findViewById(R.id.iv_image);
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        // Ten repeats mean eleven turns of 2 seconds each, about 22 seconds, after which fillAfter
        // holds the final angle.
        rotateAnimation.setRepeatCount(10);
        rotateAnimation.setFillAfter(true);
        ivImage.startAnimation(rotateAnimation);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }
    /**
     * A call with a finishing Activity only drops the reference. Otherwise a showing dialog is
     * dismissed unless its own Activity is finishing. The finally block clears instance on every
     * path, including when dismiss throws.
     */
    public static void dismissLoading(Context context) {
        try {
            if(context instanceof Activity && ((Activity) context).isFinishing()){
                instance =null;
                return;
            }else {
                if (instance==null){
                    return;
                }
                if (instance.isShowing()){
                    Context loadingContext = instance.getContext();
                    if(loadingContext instanceof  Activity && ((Activity) loadingContext).isFinishing()){
                        instance =null;
                        return;
                    }else {
                        instance.dismiss();
                        instance =null;
                    }
                }else {
                    return;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            instance =null;
        }
    }

    public static void showLoading(Context context) {
        showLoadingWithMessage(context, "");
    }

    public static void showLoadingWithMessage(Context context, String message) {
        showLoadingDialog(context,message,false);
    }

    /**
     * Does nothing if context is a finishing Activity or a dialog is already showing; in that case
     * the message and cancelable of the new call are ignored.
     */
    public static void showLoadingDialog(Context context,  String message,boolean cancelable) {
        if(context instanceof Activity && ((Activity) context).isFinishing()){
            return;
        }else {
            if (instance != null&&instance.isShowing()) {
                return;
            }
            // A tracked dialog that is no longer showing is simply replaced.
            instance = new LoadingDialog(context, message,cancelable);
            instance.show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the repeating rotation when the window detaches, instead of letting it
        // run out its remaining turns.
        if (rotateAnimation!=null){
            rotateAnimation.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back closes the dialog here only when it was created as cancelable. Otherwise the key
        // goes to default Dialog handling, which setCancelable keeps from cancelling it.
        if (keyCode == KeyEvent.KEYCODE_BACK&&cancelable) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Keeps the decor background transparent so only the layout content shows; onStop sets
            // the same again.
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
