/*
 * Builds the About screen of the app. onCreate looks up the views, applies the shared
 * MiddlewareInterface typeface, and fills the app name, version, disclaimer and website text.
 * Links are turned into underline-free spans, and the icon buttons are wired to mail, share, store
 * and back actions. A banner ad goes into the static linearad container, with the provider chosen
 * by MiddlewareInterface.serviceProvider. The support text is cut to three lines by
 * makeTextViewResizable together with addClickablePartTextViewResizable; they keep the full text
 * in the view's tag and swap between "View More" and "View Less" on each tap.
 */
package com.soltanex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AboutusActivity extends BaseActivity {
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    private ImageView btnRate, btnBuy, btnmail, btnShare, btnother, btnRestore;

    ProgressDialog progressinapp;
    private TextView  supportText;
    /**
     * Holds the "flag" extra from the launching intent, where 11 asks for the screen to open
     * scrolled to the bottom. If the intent has no extras, the lookup throws and this keeps its
     * default of 0.
     */
    int lIntflag;
    private ScrollView Scroll;
    private TextView btndeveloper;
    /**
     * Static so that AdBannerListener and the ad helpers can reach it. It is shared by every
     * instance of this screen, so a later onCreate overwrites it and any onDestroy sets it to
     * null.
     */
    public static  LinearLayout linearad;
    ScrollView scroll;
    com.facebook.ads.AdView fbBannerAd;
    FrameLayout framrlayout;
    List<String> getListAds;
    ArrayList<List<String>> arrayListad;
    Animation share_show, share_hide;
    Context mContext;

    TextView adfree2Txt,disclaimerText;
    IMBanner bannerAdView;
    AdView adviews;

    @Override
    protected String getScreenName() {
        return "AboutusActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);

        // All of the setup sits in one try. An exception from any step stops every later step and
        // only prints a stack trace, which leaves the later buttons without listeners.
        try {

            mContext = this;
            framrlayout = (FrameLayout)findViewById(R.id.framrlayout);
            linearad = (LinearLayout)findViewById(R.id.linear_ad);


            TextView title =(TextView)findViewById(R.id.ml_title1);
            title.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
            title.setText("About us");

            btnRate = (ImageView) findViewById(R.id.rateimg);
            btnmail = (ImageView) findViewById(R.id.refer2img);
            btnShare = (ImageView) findViewById(R.id.share2img);
            btnother = (ImageView) findViewById(R.id.other2img);

            btndeveloper = (TextView) findViewById(R.id.cmpy_mail);
            supportText = (TextView) findViewById(R.id.supporttxt);
            btnBuy = (ImageView) findViewById(R.id.adfree2img);
            adfree2Txt = (TextView) findViewById(R.id.adfree2Txt);
            adfree2Txt.setTypeface(MiddlewareInterface.tf_MyriadPro);


            btnRestore = (ImageView) findViewById(R.id.restore2img);


            disclaimerText=(TextView)findViewById(R.id.disclaimerTxext);

            TextView refer2txt=(TextView)findViewById(R.id.refer2Txt);
            TextView restore2txt=(TextView)findViewById(R.id.restore2Txt);
            TextView other2txt=(TextView)findViewById(R.id.other2Txt);
            TextView share2txt=(TextView)findViewById(R.id.share2Txt);
            TextView rate2txt=(TextView)findViewById(R.id.rate2Txt);
            TextView developertxt=(TextView)findViewById(R.id.developer);

            refer2txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
            restore2txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
            other2txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
            share2txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
            rate2txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
            developertxt.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);


            Scroll = (ScrollView) findViewById(R.id.myscroller);
            // Both names point to the same view; the menu listener and the posted runnable read
            // scroll.
            scroll = Scroll;
            ImageView menuIcon = (ImageView)findViewById(R.id.menuicon);
            // The menu icon does not open a menu; it jumps straight to the bottom of the scroll
            // view.
            menuIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (scroll != null) {
                        scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
            });
            share_show = AnimationUtils.loadAnimation(this,R.anim.popup_open);
            share_hide = AnimationUtils.loadAnimation(this,R.anim.popup_close);

            TextView appnametxt = (TextView)findViewById(R.id.appnameTxt);
            appnametxt.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            TextView versionTxt = (TextView)findViewById(R.id.versionTxt);
            versionTxt.setTypeface(MiddlewareInterface.tf_MyriadPro);
            disclaimerText.setText(Html.fromHtml("Disclaimer: The content available in the new \u201cPlay Quiz Game\u201d is provided by Qureka (<a href=\"https://www.qureka.com/\">https://www.qureka.com</a>). Any queries or complaints shall be directed to Qureka."));
            disclaimerText.setTypeface(MiddlewareInterface.tf_MyriadPro);
            disclaimerText.setClickable(true);
            // Order matters here. The movement method makes the text Spannable, which
            // stripUnderlines needs for its cast, and stripUnderlines must run last so that it
            // also replaces any spans Linkify adds.
            Linkify.addLinks(disclaimerText, Linkify.ALL);
            disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
            stripUnderlines(disclaimerText);
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
            // older devices fall back to the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                appnametxt.setText(Html.fromHtml("Gujarathi <b>Bible</b>",Html.FROM_HTML_MODE_LEGACY));

            }else {
                appnametxt.setText(Html.fromHtml("Gujarathi <b>Bible</b>"));

            }


            versionTxt.setText("Version 4.1");
            // getExtras() is null when the intent carries no extras, and the resulting exception
            // is caught here. When extras exist but have no "flag" key, the value becomes -1.
            try{
                lIntflag = getIntent().getExtras().getInt("flag",-1);
            }catch(Exception ex){
                ex.printStackTrace();
            }
            if (lIntflag==11){
                // Posting defers the scroll until after layout, so getBottom() returns a measured
                // value instead of the zero it has during onCreate.
                scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll.scrollTo(0, scroll.getBottom());
                    }
                });

            }

            TextView cmpy_web = (TextView)findViewById(R.id.cmpy_web);
            cmpy_web.setTypeface(MiddlewareInterface.tf_MyriadPro);
            cmpy_web.setText(Html.fromHtml("<a href=\"http://www.publisher.example/\">www.publisher.example</a> "));
            cmpy_web.setClickable(true);
            Linkify.addLinks(cmpy_web, Linkify.ALL);
            cmpy_web.setMovementMethod(LinkMovementMethod.getInstance());
            stripUnderlines(cmpy_web);

            TextView cmpy_mail = (TextView)findViewById(R.id.cmpy_mail);
            cmpy_mail.setTypeface(MiddlewareInterface.tf_MyriadPro);
            cmpy_mail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String[] mailToRecipents = new String[]{""};
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps. The
                    // subject is the app name followed by the version.
                    Intent sendMailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    sendMailIntent.putExtra(Intent.EXTRA_EMAIL, mailToRecipents);
                    sendMailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " 4.1");
                    sendMailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(""));
                    startActivity(Intent.createChooser(sendMailIntent, getResources().getString(R.string.app_name)));
                }
            });

            // A provider value of "1" selects the Google banner and any other value selects the
            // Facebook one. A null serviceProvider throws here and is caught, so no banner is
            // requested.
            try {
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                    MiddlewareInterface.showGoogleAd(this,linearad,MiddlewareInterface.googleBannerAd,MiddlewareInterface.bannerType);
                }else
                {
                    MiddlewareInterface.showFbAd(this,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // Ad-free users do not see the buy icon or its label.
            if(MiddlewareInterface.bAdFree){
                btnBuy.setVisibility(View.GONE);
                adfree2Txt.setVisibility(View.GONE);

            }

            // Buy starts no purchase here; it only returns RESULT_OK to the caller and closes this
            // screen, so any purchase depends on the activity that opened it.
            btnBuy.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        Intent returnIntent = new Intent();
                        setResult(Activity.RESULT_OK,returnIntent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            Resources resources = getResources();
            ImageView btnBack = (ImageView) findViewById(R.id.forum_backimg);
            ImageView btnDashBoard = (ImageView) findViewById(R.id.forum_dashboard);

            // The back and dashboard icons behave the same and simply return to the previous
            // screen.
            btnBack.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            btnDashBoard.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    onBackPressed();
                }
            });

            // The arguments fill the resource's format placeholders in order: a line break, then
            // opening and closing markup for a large bold coloured heading, then opening and
            // closing markup for bold coloured text.
            String lStrSupportMsg = String.format(resources.getString(R.string.support),"<br/>",
                    "<big><b><font color=\"#804000\">","</font></b></big>",
                    "<b><font color=\"#004300\">","</font></b>");

            supportText.setText(Html.fromHtml(lStrSupportMsg));
            supportText.setTypeface(MiddlewareInterface.tf_MyriadPro);
            // Collapses the support text to 3 lines. Passing true means a tap on the label expands
            // the text.
            makeTextViewResizable(supportText, 3, "View More", true);

            btnRate.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    Uri uri=Uri.parse("market://details?id=com.example.bibleapp");
                    Intent gotoMarket = new Intent(Intent.ACTION_VIEW,uri);
                    gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(gotoMarket);
                }
            });

            btnother.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Opens a store search for the publisher's other apps, with the same new-task
                    // flag because it starts from the application context.
                    Uri uri=Uri.parse("market://search?q=pub:SamplePublisher");
                    Intent gotoMarket = new Intent(Intent.ACTION_VIEW,uri);
                    gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(gotoMarket);
                }
            });

            btnmail.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String[] mailToRecipents = new String[] { "" };
                    // The body is three string resources joined by HTML line breaks, so the mail
                    // app receives it as styled text.
                    StringBuilder sb = new StringBuilder();
                    sb.append(getString(R.string.facebooktxt1));
                    sb.append("<br/><br/>");
                    sb.append(getString(R.string.facebooktxt2));
                    sb.append("<br/>");
                    sb.append(getString(R.string.facebooktxt3));
                    String mailMsg = sb.toString();
                    Intent sendMailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    sendMailIntent.putExtra(Intent.EXTRA_EMAIL, mailToRecipents);
                    sendMailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " 4.1");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sendMailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(mailMsg,Html.FROM_HTML_MODE_LEGACY));

                    }else {
                        sendMailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(mailMsg));

                    }
                    startActivity(Intent.createChooser(sendMailIntent,getResources().getString(R.string.app_name) + " "));
                }
            });

            btnShare.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    StringBuilder sb = new StringBuilder();
                    sb.append(getString(R.string.facebooktxt1));
                    sb.append("<br/><br/>");
                    sb.append(getString(R.string.facebooktxt2));
                    sb.append("<br/>");
                    sb.append(getString(R.string.facebooktxt3));
                    String lStrMessage = sb.toString();
                    // A text/plain share does not render HTML, so the same message is flattened.
                    // Tildes become spaces, the listed wrapper tags and stray <b/> tags are
                    // dropped, and <br/> becomes a newline. For example, "A<br/><br/>B" becomes
                    // "A\n\nB".
                    String htmlasString1 = lStrMessage.replace('~', ' ');
                    String htmlasString2 = htmlasString1.replace("<font><strong><small>", "");
                    String htmlasString3 = htmlasString2.replace("</small></strong></font>", "");
                    String htmlasString4 = htmlasString3.replace("<br/>", "\n");
                    String htmlasString5 = htmlasString4.replace("<b/>", "");

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, htmlasString5);
                    shareIntent.setType("text/plain");
                    startActivity(Intent.createChooser(shareIntent, "Share Application " + getResources().getString(R.string.app_name) + " 4.1"));
                }
            });

            btndeveloper.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String[] mailToRecipents = new String[]{"support@publisher.example"};
                    String model = android.os.Build.MODEL;
                    String version = android.os.Build.VERSION.RELEASE;
                    StringBuilder sb = new StringBuilder();
                    sb.append("I am using ");
                    sb.append(getResources().getString(R.string.app_name));
                    sb.append(" ");
                    sb.append("4.1");
                    sb.append(" on an ");
                    sb.append(model);
                    sb.append(" running android version");
                    sb.append(" ");
                    sb.append(version);
                    sb.append("<br><br><br>");
                    String lStrMailMsg = sb.toString();
                    Intent sendMailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    sendMailIntent.putExtra(Intent.EXTRA_EMAIL, mailToRecipents);
                    sendMailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback:" + getResources().getString(R.string.app_name) + " 4.1");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sendMailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(lStrMailMsg,Html.FROM_HTML_MODE_LEGACY));

                    }else {
                        sendMailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(lStrMailMsg));

                    }
                    startActivity(Intent.createChooser(sendMailIntent,getResources().getString(R.string.app_name) + " "));
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces every URLSpan with a URLSpanNoUnderline that has the same URL and the same start
     * and end. The spans are read into an array first, so removing and adding spans inside the
     * loop does not change what is iterated. The text view's text must already be Spannable, or
     * the cast throws.
     */
    private void stripUnderlines(TextView textView) {
        Spannable s = (Spannable)textView.getText();
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span: spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * Keeps URLSpan's click behaviour. updateDrawState calls super first to get the link colour,
     * then turns off the underline that super has just set; reversing the two calls would bring
     * the underline back.
     */
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }


    // Cuts the text after maxLine lines and appends a clickable label that expands or collapses it
    public void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {
        try{
            // The full text is stored only on the first call. Later calls made from taps find the
            // tag set, so each toggle restores the original untruncated text rather than a
            // shortened copy.
            if (tv.getTag() == null) {
                tv.setTag(tv.getText());
            }
            ViewTreeObserver vto = tv.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    // The listener removes itself first because its own setText calls cause
                    // another layout pass, which would otherwise run it again.
                    tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int lineEndIndex;

                    // A maxLine of 0 cuts the text at the end of the first line.
                    if (maxLine == 0){
                        lineEndIndex = tv.getLayout().getLineEnd(0);
                        CharSequence text = TextUtils.concat(tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1), " ", expandText);
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(new SpannedString(tv.getText()), tv, maxLine, expandText,
                                        viewMore), TextView.BufferType.SPANNABLE);
                    } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                        lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                        CharSequence text = TextUtils.concat(tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1), " ", expandText);
                        tv.setText(text);
                        // LinkMovementMethod is what routes taps to the ClickableSpan that the
                        // next call adds.
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(new SpannedString(tv.getText()), tv, maxLine, expandText,
                                        viewMore), TextView.BufferType.SPANNABLE);
                    } else {
                        // Covers a maxLine of -1 (the expanded state) and text with fewer lines
                        // than maxLine. It keeps everything up to the end of the last line and
                        // appends the label without cutting.
                        lineEndIndex =tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                        CharSequence text = TextUtils.concat(tv.getText().subSequence(0, lineEndIndex), " ", expandText);
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(new SpannedString(tv.getText()), tv, lineEndIndex, expandText,
                                        viewMore), TextView.BufferType.SPANNABLE);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs on every call, including each expand or collapse tap, so every toggle also requests
        // a new banner.
        RefreshAds();

    }

    /**
     * Copies the spanned text into a builder and puts a ClickableSpan over the first occurrence of
     * the label. If the label is absent, it returns the copy with no span; it returns null only
     * when the copy itself fails.
     */
    private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                     final int maxLine, final String spanableText, final boolean viewMore) {
        SpannableStringBuilder ssb = null;
        try{
            String str = strSpanned.toString();
            ssb = new SpannableStringBuilder(strSpanned);

            if (str.contains(spanableText)) {
                ssb.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {

                        // Expanding restores the full text from the tag and re-runs with -1 and
                        // "View Less", which reaches the uncut branch. Collapsing restores the
                        // full text and re-runs with 3 and "View More". The full text is set first
                        // because the layout listener counts lines on whatever text the view then
                        // holds.
                        if (viewMore) {
                            // Re-applying the same layout params requests a new layout pass, which
                            // fires the listener just registered by makeTextViewResizable.
                            tv.setLayoutParams(tv.getLayoutParams());
                            tv.setText((CharSequence) tv.getTag(), TextView.BufferType.SPANNABLE);
                            tv.invalidate();
                            makeTextViewResizable(tv, -1, "View Less", false);
                        } else {
                            tv.setLayoutParams(tv.getLayoutParams());
                            tv.setText((CharSequence) tv.getTag(), TextView.BufferType.SPANNABLE);
                            tv.invalidate();
                            makeTextViewResizable(tv, 3, "View More", true);
                        }

                    }
                }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return ssb;
    }

    public void onDestroy() {
        try{
            super.onDestroy();
            // Clearing the static container stops banner callbacks from touching this screen's
            // views after destruction and stops the static field from keeping them alive.
            linearad = null;

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    protected void onStop() {
        try{
            super.onStop();
            // Dismisses the progress dialog when the screen stops, so it does not outlive the
            // visible activity. The field is then set to null so a later onStop does not dismiss
            // it again.
            if(progressinapp!=null){
                progressinapp.dismiss();
                progressinapp=null;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows the ad container when a banner request succeeds or its screen opens. It hides the
     * container on a failed request, on an interaction, when the banner screen is dismissed and
     * when the user leaves the app.
     */
    class  AdBannerListener implements IMBannerListener{
        @Override
        public void onBannerInteraction(IMBanner arg0,
                                        Map<java.lang.String, java.lang.String> arg1) {
            // linearad is static and can be null if onCreate never reached its lookup or onDestroy
            // has cleared it, so every callback checks it first.
            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBannerRequestFailed(IMBanner arg0, IMErrorCode arg1) {
            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner arg0) {
            if (linearad != null) {
                linearad.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onDismissBannerScreen(IMBanner arg0) {
            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLeaveApplication(IMBanner arg0) {
            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onShowBannerScreen(IMBanner arg0) {
            if (linearad != null) {
                linearad.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Does nothing for ad-free users. Otherwise, if MiddlewareInterface.adView is set, it loads a
     * fresh AdRequest into it; any exception is ignored without logging.
     */
    private static void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree) return;
            if (MiddlewareInterface.adView != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                MiddlewareInterface.adView.loadAd(adRequest);
            }

        }catch (Exception e){

        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only logs the request code, result code and intent; no result from a started activity is
        // acted on.
        Log.i("onActivityResult", "onActivityResult(" + requestCode + "," + resultCode + "," + intent);
    }

    /**
     * Delegates to the default back handling and only prints any exception it throws.
     */
    public void onBackPressed() {
        try{
            super.onBackPressed();
        }catch(Exception ex){
            ex.printStackTrace();
        }

    }

}
