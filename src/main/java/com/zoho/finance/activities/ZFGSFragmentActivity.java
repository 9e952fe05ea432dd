/*
 * Base getting-started screen: subclasses supply the typeface, walkthrough pages and page count,
 * product package, highlight color, and the login, signup and Google sign-in actions. onCreate
 * inflates the layout and styles the buttons. It attaches a ViewPager whose adapter pulls pages
 * from the subclass and builds one indicator dot per page, recolored on each page change. The
 * "isLogin" extra decides whether sign-in buttons or a progress view is shown. Each sign-in entry
 * point checks network availability first and shows a toast when offline.
 */
package com.zoho.finance.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.accounts.zohoaccounts.IAMConfig;
import com.zoho.finance.util.CompanyUtil;
import com.zoho.invoice.launcher.WalkthroughPageFragment;
import com.zoho.zsm.R;

public abstract class ZFGSFragmentActivity extends AppCompatActivity{
	
	public GettingStartedPagerAdapter mPagerAdapter;
	public ViewPager pager;
	public static final int DEFAULT_PAGE_INDEX = 0;
	public Resources res;
	public Button mLoginButton;

    public LinearLayout dotsContainer;
    public ImageView[] dots;
    /**
     * Set together with dots from getPageCount(), which the adapter also uses. Dot indices
     * therefore line up with page positions.
     */
    public int dotCount;
	
	public abstract Typeface getTypeface();
	public abstract void startSignup();
	public abstract void startLogin(Boolean fromInvoice);
	public abstract void startGoogleSignIn();
	public abstract WalkthroughPageFragment getPageItem(int i);
	public abstract int getPageCount();
	public abstract String getProductPackage();
	public abstract int getSelectedColorRes();

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		EdgeToEdge.enable(this);
		setContentView(R.layout.getting_started);
		Typeface typeface = getTypeface();
		Button mSignUpButton = findViewById(R.id.signup);
		mLoginButton = findViewById(R.id.login);
		Button mGoogleSignInButton = findViewById(R.id.google_sign_in_button);
		TextView mDownloadViewButton = findViewById(R.id.download_data_text_view);
		TextView mContactSupport = findViewById(R.id.contact_support);
		mSignUpButton.setTypeface(typeface);
		mLoginButton.setTypeface(typeface);
		mGoogleSignInButton.setTypeface(typeface);
		mDownloadViewButton.setTypeface(typeface);
		mContactSupport.setTypeface(typeface);
		// Set before any login can start, so IAM sign-in runs through the browser.
		IAMConfig.instance.enableBrowserAuthentication = true;
		ProgressDialog mLoadingDailog = new ProgressDialog(this);
		mLoadingDailog.setMessage(getString(R.string.zohoinvoice_android_common_loading));
		res = getResources();
		pager = findViewById(R.id.pager);
		mPagerAdapter = new GettingStartedPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(mPagerAdapter);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public final void onPageSelected(int selectedPosition) {
				super.onPageSelected(selectedPosition);
				invalidateOptionsMenu();

                // Every dot is reset to the unselected shape and color, then only the selected one
                // is highlighted. selectedPosition must be below dotCount.
                for(int i=0; i< dotCount; i++){
                    dots[i].setBackground(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                    // The cast assumes both dot drawables are shape drawables; setColor then
                    // recolors their fill.
                    GradientDrawable mDrawable = (GradientDrawable) dots[i].getBackground();
                    mDrawable.setColor(ContextCompat.getColor(getBaseContext(), R.color.not_selected));
                }

                dots[selectedPosition].setBackground(getResources().getDrawable(R.drawable.selected_item_dot));
                GradientDrawable mDrawable = (GradientDrawable) dots[selectedPosition].getBackground();
                mDrawable.setColor(ContextCompat.getColor(getBaseContext(), getSelectedColorRes()));
			}
			
		});
		// Signup is hidden for the payroll product, or for any app whose package lacks the
		// "com.zoho." prefix. For example, package "org.sample.app" hides it even for other
		// products.
		if(getProductPackage().equals("com.zoho.payroll") || !getPackageName().startsWith("com.zoho.")) {
			findViewById(R.id.signup).setVisibility(View.GONE);
		}
		if(getProductPackage().equals("com.zoho.payroll")) {
			mLoginButton.setBackgroundColor(res.getColor(R.color.payroll_blue_background));
			mLoginButton.setTextColor(res.getColor(R.color.white));
		}

		dotsContainer = (LinearLayout) findViewById(R.id.viewPagerCountDots);

		// getPageCount() must be at least 1, because dot 0 is highlighted right after the loop.
		dotCount = getPageCount();
		dots = new ImageView[dotCount];

		for(int i=0; i<dotCount; i++){
			dots[i] = new ImageView(this);
			dots[i].setBackground(getResources().getDrawable(R.drawable.nonselecteditem_dot));

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, giving 8 px between neighboring dots (4 on each side).
            params.setMargins(4, 0, 4, 0);

			dotsContainer.addView(dots[i], params);
		}
        // The pager opens on page 0, so its dot gets the selected look here. Later changes arrive
        // through onPageSelected.
        dots[0].setBackground(getResources().getDrawable(R.drawable.selected_item_dot));
        GradientDrawable mDrawable = (GradientDrawable) dots[0].getBackground();
        mDrawable.setColor(ContextCompat.getColor(getBaseContext(), getSelectedColorRes()));

		Intent intent = getIntent();
		// A missing extra defaults to true and shows the sign-in widget. false shows the progress
		// widget and hides the Google button instead.
		if (intent.getBooleanExtra("isLogin", true)) {
			findViewById(R.id.signin_widget).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.progress_widget).setVisibility(View.VISIBLE);
			findViewById(R.id.google_sign_in_button).setVisibility(View.GONE);
		}
		final Button mGoogleSignInButtonFinal = (Button) findViewById(R.id.google_sign_in_button);
		mGoogleSignInButtonFinal.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// Network is checked on each click, so going offline after launch still blocks
				// Google sign-in.
				if (CompanyUtil.INSTANCE.isNetworkAvailable(ZFGSFragmentActivity.this)) {
					startGoogleSignIn();
				} else {
					Toast.makeText(ZFGSFragmentActivity.this, res.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * A view tagged "isFromInvoice" makes startLogin receive true. Any other tag, or none, gives
	 * false.
	 */
	public void onLoginClick(View view) {
		Object tag = view.getTag();
		Boolean fromInvoice = tag != null && tag.toString().equals("isFromInvoice");
		if(CompanyUtil.INSTANCE.isNetworkAvailable(this)){
			startLogin(fromInvoice);
		} else {
			Toast.makeText(this,res.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show();
		}
	}
	
	public void onSignupClick(View view) {
		// Same network gate as login: offline taps only show the network error toast.
		if(CompanyUtil.INSTANCE.isNetworkAvailable(this)){
			startSignup();
		} else {
			Toast.makeText(this,res.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Count and pages both come from the activity's abstract methods, so the subclass alone
	 * defines the walkthrough. FragmentPagerAdapter keeps created fragments in the manager, so
	 * getPageItem runs only for positions not yet created.
	 */
	public final class GettingStartedPagerAdapter extends FragmentPagerAdapter {

		public GettingStartedPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public final int getCount() {
			return getPageCount();
		}

		@Override
		public final Fragment getItem(int position) {
			return getPageItem(position);
		}

	}
	


}
