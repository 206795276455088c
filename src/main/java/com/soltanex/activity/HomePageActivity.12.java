package com.soltanex.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;
import java.util.Map;

public class HomePageActivity extends BaseActivity {

    Context context;

    DrawerLayout mDrawerLayout;

    /**
     * This is static so the listener callbacks can reach it. It must be assigned before any banner
     * callback runs.
     */
    public static LinearLayout linearad;

    /**
     * This adapter builds one row per menu string. getItem always returns null and every item id
     * is 0.
     */
    private class DrawerItemMenuAdapter extends BaseAdapter {

        Context mContext;
        String[] items;
        int layoutResourceId;


        public DrawerItemMenuAdapter(Context context, String[] items) {
            mContext = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflater comes from the outer activity's context field, not mContext.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.menuadapter, parent, false);
            RelativeLayout linearlayout = row.findViewById(R.id.adapterlayout);
            linearlayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

            ImageView imgicon = row.findViewById(R.id.imgmenu);
            TextView txttitle = row.findViewById(R.id.menutxt);
            txttitle.setText(items[position]);

            txttitle.setTypeface(MiddlewareInterface.tf);
            return row;
        }

    }

    /**
     * The ad container is shown only after a banner loads or opens its screen. It is hidden on
     * failure, dismissal, interaction or leaving the app.
     */
    class AdBannerListener implements IMBannerListener {

        @Override
        public void onDismissBannerScreen(IMBanner banner) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onLeaveApplication(IMBanner banner) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onShowBannerScreen(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerInteraction(IMBanner banner,
                                        Map<String, String> params) {

            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {

            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);
        }

    }

    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Any exception here, such as no app able to handle a market: or mailto: intent, is
            // printed and swallowed, so a menu tap never ends the activity.
            try {
                // Every tap toggles the drawer, so an open drawer closes before the chosen screen
                // or chooser starts.
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }


                // Each position matches the order of the drawer's menu strings, so reordering the
                // menu means reordering these branches too. A position of 10 or more does nothing
                // beyond toggling the drawer.
                if (position == 0) {
                    Intent intentnotification = new Intent(
                            HomePageActivity.this, NotificationActivity.class);
                    startActivity(intentnotification);
                } else if (position == 1) {
                    Intent intenbookmark = new Intent(HomePageActivity.this,
                            SettingsActivity.class);

                    startActivity(intenbookmark);

                } else if (position == 2) {
                    Intent intentsetting = new Intent(HomePageActivity.this,
                            AboutusActivity.class);
                    startActivity(intentsetting);
                } else if (position == 3) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MiddlewareInterface.ourwebsite));
                    startActivity(intent);


                } else if (position == 4) {

                    callInApp();


                } else if (position == 5) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri
                            .parse("market://details?id=com.soltanex.gujaratibible"));
                    // The store is opened in a new task rather than on this app's back stack.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else if (position == 6) {

                    String[] emailAddressesList = {""};

                    // This is the same text as the share item at position 8, kept as HTML here
                    // because Html.fromHtml turns the breaks into line breaks in the mail body.
                    String strMailText = getString(R.string.facebooktxt1) + "<br/>"
                            + "<br/>" + getString(R.string.facebooktxt2) + "<br/>" + getString(R.string.facebooktxt3);

                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                    // recipients come from EXTRA_EMAIL instead.
                    Intent email = new Intent(Intent.ACTION_SENDTO, Uri
                            .parse("mailto:"));
                    email.putExtra(Intent.EXTRA_EMAIL, emailAddressesList);
                    email.putExtra(
                            Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.app_name)
                                    + " 4.1");
                    email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(strMailText));

                    startActivity(Intent.createChooser(email, getResources()
                            .getString(R.string.app_name) + " "));
                } else if (position == 7) {
                    String[] emailAddressesList = {"support@mail.example"};
                    String strDeviceModel = android.os.Build.MODEL;
                    String strVersion = android.os.Build.VERSION.RELEASE;

                    // The body is prefilled with the device model and OS release so feedback mail
                    // carries the environment. The trailing breaks leave space below for the
                    // user's own text.
                    String strMailText = "I am using "
                            + getResources().getString(R.string.app_name)
                            + " 4.1 on an" + " "
                            + strDeviceModel + " running android version "
                            + strVersion + "<br>" + "<br>" + "<br>";
                    Intent email = new Intent(Intent.ACTION_SENDTO, Uri
                            .parse("mailto:"));
                    email.putExtra(Intent.EXTRA_EMAIL, emailAddressesList);
                    email.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Feedback:"
                                    + getResources().getString(
                                    R.string.app_name) + " 4.1");
                    email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(strMailText));

                    startActivity(Intent.createChooser(email, getResources()
                            .getString(R.string.app_name) + " "));
                } else if (position == 8) {

                    String strFblikecontent = getString(R.string.facebooktxt1) + "<br/>"
                            + "<br/>" + getString(R.string.facebooktxt2) + "<br/>" + getString(R.string.facebooktxt3);
                    // Sharing goes out as plain text, so the tilde and the inline HTML tags from
                    // the string resources are stripped and each <br/> becomes a newline. The
                    // wrapper tags are removed before the breaks are converted.
                    strFblikecontent = strFblikecontent
                            .replace('~', ' ')
                            .replace("<font><strong><small>", "")
                            .replace("</small></strong></font>", "")
                            .replace("<br/>", "\n").replace("<b/>", "");

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, strFblikecontent);
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent,
                            "Share Application " + getResources().getString(
                                    R.string.app_name) + " 4.1"));

                } else if (position == 9) {
                    Intent gotoMyApps = new Intent(Intent.ACTION_VIEW);
                    gotoMyApps.setData(Uri
                            .parse("market://search?q=pub:SOLTANEX"));
                    gotoMyApps.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(gotoMyApps);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

}
