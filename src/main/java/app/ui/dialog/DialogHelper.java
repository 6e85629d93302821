/*
 * Builds and shows the app's dialogs, with one static method per dialog. Each method inflates its
 * own layout, wires its buttons and shows the dialog before returning. Five of the six use
 * DialogTheme and start out not cancelable, so their buttons are the only way to close them. The
 * only shared state is lastClickTime, which the feed dialog uses to hold back its close button for
 * five seconds.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.app.R;
import com.anythink.nativead.api.ATNativeAdView;
import com.blankj.utilcode.util.ToastUtils;

import lib.app.core.ad.AdManager;
import lib.app.core.common.PrivacyListener;

public class DialogHelper {
    /**
     * Shared by all feed dialogs. showFeedDialog resets it each time a dialog opens, so the
     * five-second close delay counts from the moment that dialog opened.
     */
    private static long lastClickTime = System.currentTimeMillis();

    /**
     * Shows a fixed notice. Both buttons only dismiss it, and because cancel is disabled they are
     * the only way to close it. Returns the dialog it showed.
     */
    public static AlertDialog showAgeTip(Activity activity){
        View view = LayoutInflater.from(activity).inflate(R.layout.age_tip_layout, null,false);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogTheme).setView(view).setCancelable(false).create();
        TextView messageView = view.findViewById(R.id.message);
        view.findViewById(R.id.negative_button).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.positive_button).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The app name from resources goes into the first sentence; the rest is fixed text with
        // embedded line breaks.
        String ageTip = "(1)" + activity.getResources().getString(R.string.app_name)+ "\u662F\u4E00\u6B3E\u76CA\u667A\u7C7B\u4F11\u95F2\u5C0F\u6E38\u620F.\u9002\u7528\u4E8E\n" +
                "\u5E74\u6EE18\u5468\u5C81\u53CA\u4EE5\u4E0A\u7528\u6237\uFF0C\u5EFA\u8BAE\u672A\u6210\u5E74\u4EBA\u5728\u5BB6\u957F\u76D1\u62A4\n" +
                "\u4E0B\u4F7F\u7528\u672C\u6E38\u620F\u4EA7\u54C1\u3002\n" +
                "\uFF082\uFF09\u672C\u6E38\u620F\u901A\u8FC7\u9009\u5BF9\u6C49\u5B57\u7EC4\u6210\u6210\u8BED\n" +
                "\u6765\u83B7\u5F97\u901A\u5173\u8D44\u683C\uFF0C\u4ECE\u800C\u83B7\u53D6\u901A\u5173\u5956\u52B1\u3002\n" +
                "(3)\u672C\u6E38\u620F\u6709\u7528\u6237\u5B9E\u540D\u8BA4\u8BC1\u7CFB\u7EDF\uFF0C\u8BA4\u8BC1\u4E3A\u672A\u6210\u5E74\u4EBA\u7684\u7528\n" +
                "\u6237\u5C06\u63A5\u53D7\u4EE5\u4E0B\u7BA1\u7406\uFF1A\n" +
                "\u672A\u6210\u5E74\u4EBA\u4EC5\u9650\u5468\u4E94\u3001\u5468\u516D\u3001\u5468\u65E5\n" +
                "\u548C\u6CD5\u5B9A\u8282\u5047\u65E5\u6BCF\u65E520\u65F6\u81F321\u65F6\u540E\u5411\u672A\u6210\u5E74\u4EBA\u63D0\u4F9B1\u5C0F\u65F6\u7F51\u7EDC\u6E38\u620F\u670D\u52A1\u5176\u4ED6\u65F6\u95F4\u5747\u4E0D\u4EE5\u4EFB\u4F55\u5F62\u5F0F\u5411\u672A\u6210\u5E74\u4EBA\u63D0\u4F9B\u7F51\u7EDC\u6E38\u620F\u3002\n" +
                "(4)\u672C\u6E38\u620F\u91C7\u7528\u76EE\u524D\u5E02\u573A\u4E0A\u6BD4\u8F83\u53D7\u6B22\u8FCE\u7684\u901A\u5173\u6A21\u5F0F\uFF0C\u8BA9\u73A9\u5BB6\u5728\u6E38\u620F\u4E2D\u901A\u8FC7\u4E00\n" +
                "\u5B9A\u7684\u601D\u8003\u3002\u4ECE\u800C\u8FBE\u5230\u63D0\u9AD8\u73A9\u5BB6\n" +
                "\u601D\u8003\u80FD\u529B\u548C\u52A8\u624B\u80FD\u529B\u7684\u76EE\u7684";
        messageView.setText(ageTip);
        dialog.show();
        return dialog;
    }

    /**
     * Returns null without showing anything when the Activity is already destroyed, so callers
     * must handle null. Otherwise it puts answer into tvTipAnswer.
     */
    public static AlertDialog showAnswerTip(Activity activity,String answer){
        if (activity.isDestroyed()){
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.answer_tip_layout, null,false);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogTheme).setView(view).setCancelable(false).create();
        view.findViewById(R.id.ivKnow).setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView tvTipAnswer = view.findViewById(R.id.tvTipAnswer);
        tvTipAnswer.setText(answer);
        dialog.setCancelable(false);
        ExitHelper.exit(activity);


        // ExitHelper.exit has already run once before show. It runs again from this listener on
        // every dismissal, including the one done by ivKnow.
        dialog.setOnDismissListener(dialog1 -> ExitHelper.exit(activity));
        dialog.show();
        return dialog;
    }

    /**
     * Shows a native ad for adPlace inside feedView. ivClose is the only exit, and it works only
     * once at least five whole seconds have passed since the dialog opened. A null callback is
     * allowed; when one is given, its onConfirm runs on close.
     */
    public static void showFeedDialog(Activity activity, DialogCallback callback,String adPlace){
        if (activity.isDestroyed()){
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_feed_layout, null,false);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogTheme).setView(view).setCancelable(false).create();

        lastClickTime = System.currentTimeMillis();

        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // Integer division truncates. A click 3.9 s after opening gives 3, so the toast
            // reports 2 seconds left and the dialog stays open.
            int secondsSinceLastClick = (int)((currentTime - lastClickTime) / 1000);

            // 检查是否已过5秒
            if (secondsSinceLastClick < 5) {
                long remainTime = 5 - secondsSinceLastClick;
                ToastUtils.showLong("关闭倒计时：" + remainTime + "秒");
                return;
            }
            lastClickTime = currentTime;

            if (callback != null){
                callback.onConfirm();
            }
            dialog.dismiss();
        });
        ATNativeAdView feedView = view.findViewById(R.id.feedView);
        AdManager.getInstance().showNativeAd(feedView,adPlace);
        dialog.show();
    }
    /**
     * Shows the consent prompt in the default dialog style. listener must not be null, since every
     * button and link calls it. Agree and return dismiss the dialog first and then report. The two
     * links report their clicks but leave the dialog open.
     */
    public static AlertDialog  showPrivacyDialog(Activity activity, PrivacyListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_show, null);// 获取设置的布局view
        builder.setView(view);// 将布局设置给弹窗

        builder.setCancelable(false);// 设置点击返回键或者点击弹窗外部的时候，弹窗不消失

        builder.create();
        AlertDialog alertDialog = builder.show();// 展示弹窗

        // Clearing the decor background leaves only the inflated layout's own drawing visible.
        alertDialog.getWindow().getDecorView().setBackground(null);
        TextView textView=view.findViewById(R.id.text);
        textView.setText("欢迎您使用"+activity.getResources().getString(R.string.app_name)+"游戏，根据《个人信息安全规范》的要求，尊重并保护用户个人隐私安全，请您在使用前仔细阅读下方的《用户协议》和《隐私政策》条款，同意后开启我们的服务。");
        TextView okButton =view.findViewById(R.id.but_ok);
        TextView returnButton=view.findViewById(R.id.but_return);
        TextView userAgreement=view.findViewById(R.id.YongHu);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on afterwards.
        userAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userAgreement.getPaint().setAntiAlias(true);



        TextView privacyPolicy=view.findViewById(R.id.YinSi);
        privacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyPolicy.getPaint().setAntiAlias(true);

        okButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            listener.onAgree();
        });
        returnButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            listener.onRefuse();
        });
        userAgreement.setOnClickListener(v -> {
            listener.onProtocolClick();
        });
        privacyPolicy.setOnClickListener(v -> {
            listener.privacyClick();
        });
        return alertDialog;
    }

    /**
     * Shows a completion notice, but skips it when the Activity is destroyed. ivBackHome dismisses
     * the dialog and then finishes the Activity.
     */
    public static void showSuccessTip(Activity activity){
        if (activity.isDestroyed()){
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.success_tip_layout, null,false);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogTheme).setView(view).setCancelable(false).create();
        view.findViewById(R.id.ivBackHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        // This overrides the builder's setCancelable(false), so the back key can close this dialog
        // without finishing the Activity.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shows message with two buttons. Both dismiss the dialog and call ExitHelper.exit; only
     * but_ok also runs callback.onConfirm, before that exit call.
     */
    public static void showTipDialog(Activity activity, String message, DialogCallback callback){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip_layout, null,false);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogTheme).setView(view).setCancelable(false).create();
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(message);
        view.findViewById(R.id.but_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            ExitHelper.exit(activity);
        });
        view.findViewById(R.id.but_ok).setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null){
                callback.onConfirm();
            }
            ExitHelper.exit(activity);
        });
        dialog.show();
    }
}
