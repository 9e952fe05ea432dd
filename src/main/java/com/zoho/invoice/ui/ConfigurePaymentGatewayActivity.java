/*
 * Lets the user enter credentials for one online payment gateway, save them through
 * ZInvoiceService, or delete a gateway that is already set up. onCreate matches the passed gateway
 * name to its position in a string array, shows that gateway's field group, binds and prefills its
 * EditTexts, loads a local encryption page in a WebView, and sends a first request through the
 * shared serviceIntent. Its DetachableResultReceiver routes every reply to onReceiveResult, which
 * fills the encryption key, currency and deposit-account choices and shows the root layout. Saving
 * takes two steps: saveConfiguration validates input and fills a new PaymentGateway, then hands
 * the secret values to JavaScript. EncryptionChromeClient.onJsAlert then takes the encrypted text,
 * completes the gateway and sends it to the service, and a later reply closes the screen after a
 * save or a delete.
 */
package com.zoho.invoice.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import utils.AppUtils;
import utils.DialogUtils;
import com.zoho.invoice.model.settings.misc.PaymentGateway;
import com.zoho.invoice.service.ZInvoiceService;
import com.zoho.invoice.util.DetachableResultReceiver;
import com.zoho.zsm.R;
import entities.KeyValueItem;
import models.EditPageData;

import java.text.Format;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Relies on DefaultActivity for resources, progressDialog, showDepositAccount and the
 * onReceiveResult callback that it overrides below.
 */
public class ConfigurePaymentGatewayActivity extends DefaultActivity {
	public Context appContext;
	public ProgressBar loadingSpinner;
	public EditPageData editPageData;
	public ActionBar actionBar;
	/**
	 * One intent serves every service request. Each request overwrites the "entity" extra, but
	 * extras put by earlier requests, such as "paymentGateway", stay attached for later ones.
	 */
	public Intent serviceIntent;
	
	public LinearLayout rootLayout, authorizeNetLayout, stripeLayout, googleCheckoutLayout, paypalFlowproLayout, braintreeLayout,
						 paymentsProLayout, forteLayout, worldpayLayout, currencyLayout, paytmLayout;
	
	public EditText apiLoginIdEditText, transactionKeyEditText, partnerEditText, vendorEditText,
						userEditText, passwordEditText, apiKeyEditText, checkoutAccountEditText,
						secretWordEditText, paytmIdEditText, paytmKeyEditText, merchantIdEditText,
						publicKeyEditText, privateKeyEditText, clientSideEncryptEditText, apiUsernameEditText,
						apiPasswordEditText, signatureEditText, forteMerchantIdEditText, forteApiLoginIdEditText,
						forteTransactionKeyEditText, forteTransactionPasswordEditText, worldpayEcommerceMerchantCodeEditText,
						worldpayEcommerceXmlPasswordEditText, worldpayPayAsOrderMerchantCodeEditText, worldpayPayAsOrderXmlPasswordEditText;
	
	public Spinner currencySpinner, bankAccountSpinner;
	
	/**
	 * Maps each deposit account's display text to its id, so the text chosen in bankAccountSpinner
	 * can be turned back into an id. It is built only when showDepositAccount is true.
	 */
	public LinkedHashMap<String, String> depositAccountMap;
	/**
	 * Equals the index of paymentGatewayName in the online_paymentgateway_names array for the
	 * handled indexes. It stays 0 for index 0, index 9 or an unknown name, and the three switches
	 * in this class branch on it.
	 */
	public int gatewayType;
	/**
	 * Starts as the gateway passed in the launch intent, or null for a new setup.
	 * saveConfiguration replaces it with a fresh object for each handled gatewayType, and
	 * onJsAlert completes and sends that same object.
	 */
	public PaymentGateway paymentGateway;
	
	/**
	 * Filled from the editPage reply only when the reply's key is non-empty, and spliced together
	 * with encryptionKeyName into the JavaScript call that encrypts secrets.
	 */
	public String encryptionKey;
	public String encryptionKeyName;
	public WebView webView;
	/**
	 * The formatted name appears only in the action-bar title and in analytics. The plain name
	 * below selects the field group, names the gateway when saving and serves as the entity id
	 * when deleting.
	 */
	public String paymentGatewayNameFormatted;
	/**
	 * isFromSignup shows the setup progress views, hides the options menu and picks the analytics
	 * category. isAlreadyConfigured is true only when a gateway came in the launch intent, and it
	 * enables the delete item.
	 */
	public boolean isFromSignup, isAlreadyConfigured;
	public String paymentGatewayName;
	
	/**
	 * Runs when the delete confirmation is accepted. It sends entity 132 with the gateway name as
	 * entity_id on the shared intent and shows the progress dialog until the service replies.
	 */
	public final DialogInterface.OnClickListener deleteClickListener = (arg0, arg1) -> {
			serviceIntent.putExtra("entity", 132);
			serviceIntent.putExtra("entity_id", paymentGatewayName);
			progressDialog.show();
			startService(serviceIntent);
		};
		
	/**
	 * Runs when the "removed" message closes. It returns RESULT_OK with isDeleted=true on the
	 * launch intent so the caller can refresh, then closes the screen with the reverse animation.
	 */
	public final DialogInterface.OnDismissListener dismissListener = arg0 -> {
			Intent refreshIntent = getIntent();
			refreshIntent.putExtra("isDeleted", true);
			refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_OK, refreshIntent);
			finish();
			overridePendingTransition(R.anim.reverse_push_up_in, R.anim.reverse_push_up_out);
		};
		
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The theme has to be applied before setContentView inflates the layout, or the views will
		// not pick it up.
		setTheme(AppUtils.getThemeResId(this));

		super.onCreate(savedInstanceState);

		setContentView(R.layout.configure_payment_gateway);

		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		appContext = getApplicationContext();

		Intent i = getIntent();
		paymentGatewayNameFormatted = i.getStringExtra("paymentGatewayNameFormatted");
		paymentGatewayName = i.getStringExtra("paymentGatewayName");
		paymentGateway = (PaymentGateway) i.getSerializableExtra("paymentGateway");
		isFromSignup = i.getBooleanExtra("isFromSignup", false);

		// Decides whether the screen edits an existing gateway or adds a new one. It controls the
		// delete menu item, the currency preselection and the flag sent with each save.
		isAlreadyConfigured = paymentGateway != null;

		rootLayout = findViewById(R.id.root_layout);
		authorizeNetLayout = findViewById(R.id.authorize_net_layout);
		stripeLayout = findViewById(R.id.stripe_layout);
		googleCheckoutLayout = findViewById(R.id.google_checkout_layout);
		paypalFlowproLayout = findViewById(R.id.paypal_flowpro_layout);
		braintreeLayout = findViewById(R.id.braintree_layout);
		paymentsProLayout = findViewById(R.id.payments_pro_layout);
		forteLayout = findViewById(R.id.forte_layout);
		worldpayLayout = findViewById(R.id.worldpay_layout);
		currencyLayout = findViewById(R.id.currency_layout);
		paytmLayout = findViewById(R.id.paytm_layout);

		// When the flag is off, bankAccountSpinner stays null. The null checks in onJsAlert and in
		// the default save branch depend on that.
		if (showDepositAccount) {
			bankAccountSpinner = findViewById(R.id.bankaccount_spinner);
			findViewById(R.id.bankaccount_layout).setVisibility(View.VISIBLE);
		}

		loadingSpinner = findViewById(R.id.loading_spinner);

		serviceIntent = new Intent(this, ZInvoiceService.class);

		// Because the Handler is created on the main thread in onCreate, service replies reach
		// onReceiveResult on the UI thread, where they can touch views.
		DetachableResultReceiver mReceiver = new DetachableResultReceiver(new Handler());
		mReceiver.receiver = this;
		serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver);

		// During signup the guided-setup progress and navigator views are shown, and
		// onCreateOptionsMenu leaves out the save and delete items.
		if (isFromSignup) {
			findViewById(R.id.gsProgress).setVisibility(View.VISIBLE);
			findViewById(R.id.gs_navigator_layout).setVisibility(View.VISIBLE);
		}

		// The position of the name in this array decides the gateway. For example, a name found at
		// index 3 shows stripeLayout, hides the currency fields and sets gatewayType to 3. The
		// name must match an entry exactly.
		ArrayList<String> gatewayNameList = new ArrayList<>(Arrays.asList(resources.getStringArray(R.array.online_paymentgateway_names)));

		for (int j = 0, gatewayNameListSize = gatewayNameList.size(); j < gatewayNameListSize; j++) {
			if (gatewayNameList.get(j).equals(paymentGatewayName)) {
				// Index 0 shows no gateway fields. It, index 9, or a name not in the array leaves
				// gatewayType at 0, which the save path handles as the default branch.
				switch (j) {
				case 0:
					break;
				case 1:
					authorizeNetLayout.setVisibility(View.VISIBLE);
					gatewayType = 1;
					break;
				case 2:
					paypalFlowproLayout.setVisibility(View.VISIBLE);
					gatewayType = 2;
					break;
				case 3:
					stripeLayout.setVisibility(View.VISIBLE);
					hideCurrencyFields();
					gatewayType = 3;
					break;
				case 4:
					googleCheckoutLayout.setVisibility(View.VISIBLE);
					hideCurrencyFields();
					gatewayType = 4;
					break;
				case 5:
					braintreeLayout.setVisibility(View.VISIBLE);
					gatewayType = 5;
					break;
				case 6:
					paymentsProLayout.setVisibility(View.VISIBLE);
					hideCurrencyFields();
					gatewayType = 6;
					break;
				case 7:
					forteLayout.setVisibility(View.VISIBLE);
					hideCurrencyFields();
					gatewayType = 7;
					break;
				case 8:
					worldpayLayout.setVisibility(View.VISIBLE);
					hideCurrencyFields();
					gatewayType = 8;
					break;
				case 10:
					paytmLayout.setVisibility(View.VISIBLE);
					hideCurrencyFields();
					gatewayType = 10;
					break;
				}
				break;
			}
		}

		// Binds only the EditTexts of the chosen gateway, so every other gateway's fields stay
		// null. currencySpinner is bound only for types 1, 2, 5 and 7, and the currency code in
		// onReceiveResult relies on it being null for the rest.
		switch (gatewayType) {
		case 0:
			break;
		case 1:
			apiLoginIdEditText = findViewById(R.id.api_login_id_edittext);
			transactionKeyEditText = findViewById(R.id.transactionkey_edittext);
			currencySpinner = findViewById(R.id.currency_spinner);
			break;
		case 2:
			partnerEditText = findViewById(R.id.partner_edittext);
			vendorEditText = findViewById(R.id.vendor_edittext);
			userEditText = findViewById(R.id.user_edittext);
			passwordEditText = findViewById(R.id.password_edittext);
			currencySpinner = findViewById(R.id.currency_spinner);
			break;
		case 3:
			apiKeyEditText = findViewById(R.id.apikey_edittext);
			break;
		case 4:
			checkoutAccountEditText = findViewById(R.id.checkout_account_edittext);
			secretWordEditText = findViewById(R.id.secretword_edittext);
			break;
		case 5:
			merchantIdEditText = findViewById(R.id.merchant_id_edittext);
			publicKeyEditText = findViewById(R.id.publickey_edittext);
			privateKeyEditText = findViewById(R.id.private_edittext);
			clientSideEncryptEditText = findViewById(R.id.clientside_encrypt_edittext);
			currencySpinner = findViewById(R.id.currency_spinner);
			break;
		case 6:
			apiUsernameEditText = findViewById(R.id.api_username_edittext);
			apiPasswordEditText = findViewById(R.id.api_password_edittext);
			signatureEditText = findViewById(R.id.signature_edittext);
			break;
		case 7:
			forteMerchantIdEditText = findViewById(R.id.forte_merchant_id_edittext);
			forteApiLoginIdEditText = findViewById(R.id.forte_api_login_id_edittext);
			forteTransactionKeyEditText = findViewById(R.id.forte_transactionkey_edittext);
			forteTransactionPasswordEditText = findViewById(R.id.forte_transaction_password_edittext);
			currencySpinner = findViewById(R.id.currency_spinner);
			break;
		case 8:
			worldpayEcommerceMerchantCodeEditText = findViewById(R.id.worldpay_ecommerce_merchant_code_edittext);
			worldpayEcommerceXmlPasswordEditText = findViewById(R.id.worldpay_ecommerce_xml_password_edittext);
			worldpayPayAsOrderMerchantCodeEditText = findViewById(R.id.worldpay_pay_as_order_merchant_code_edittext);
			worldpayPayAsOrderXmlPasswordEditText = findViewById(R.id.worldpay_pay_as_order__xml_password_edittext);
			break;
		case 10:
			paytmIdEditText = findViewById(R.id.paytm_id_edittext);
			paytmKeyEditText = findViewById(R.id.paytm_key_edittext);
			break;
		}

		// Prefills only identifier-style values from the saved gateway. None of the fields later
		// passed to encryptField or encryptTwoFields is filled here, so those must be typed in
		// again each time the gateway is saved.
		switch (gatewayType) {
		case 1:
			if (paymentGateway != null) apiLoginIdEditText.setText(paymentGateway.getIdentifier());
			break;
		case 2:
			if (paymentGateway != null) {
				partnerEditText.setText(paymentGateway.getAdditional_field2());
				userEditText.setText(paymentGateway.getIdentifier());
			}
			break;
		case 4:
			if (paymentGateway != null) checkoutAccountEditText.setText(paymentGateway.getIdentifier());
			break;
		case 5:
			if (paymentGateway != null) {
				merchantIdEditText.setText(paymentGateway.getIdentifier());
				clientSideEncryptEditText.setText(paymentGateway.getAdditional_field3());
			}
			break;
		case 6:
			if (paymentGateway != null) apiUsernameEditText.setText(paymentGateway.getIdentifier());
			break;
		case 7:
			if (paymentGateway != null) {
				forteMerchantIdEditText.setText(paymentGateway.getIdentifier());
				forteTransactionKeyEditText.setText(paymentGateway.getAdditional_field2());
			}
			break;
		case 8:
			if (paymentGateway != null) worldpayPayAsOrderMerchantCodeEditText.setText(paymentGateway.getAdditional_field2());
			break;
		case 10:
			if (paymentGateway != null) paytmIdEditText.setText(paymentGateway.getIdentifier());
			break;
		}

		webView = new WebView(appContext);
		webView = findViewById(R.id.web_view);
		// JavaScript must be on both for the local encryption page and for the "javascript:" URLs
		// that encryptField and encryptTwoFields load. The EncryptionChromeClient set below is
		// what receives the page's alerts.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/html/encrypt.html");
		webView.setWebChromeClient(new EncryptionChromeClient());
		webView.setWebViewClient(new WebViewClient());

		// Appending "" turns a missing formatted name into the text "null" rather than passing
		// null. That value fills the {0} placeholder of the settings title pattern.
		String[] msgArgs = {paymentGatewayNameFormatted + ""};
		Format formatter = new MessageFormat(getResources().getString(R.string.online_paymentgateways_settings));
		actionBar.setTitle(formatter.format(msgArgs));

		// The first request on the shared intent. The loading spinner stays up until a reply with
		// resultCode 3 arrives in onReceiveResult.
		serviceIntent.putExtra("entity", 133);
		startService(serviceIntent);
		
		// Rebuilds the menu from the current visibility of rootLayout. onReceiveResult calls this
		// again once the layout is shown.
		invalidateOptionsMenu();
	}
	
	/**
	 * Item id 1 is save and id 3 is delete, and onOptionsItemSelected dispatches on these ids.
	 * Both appear only after rootLayout is visible and never during signup, and delete appears
	 * only for an already configured gateway.
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();
		if ((rootLayout.getVisibility() == View.VISIBLE) && !isFromSignup) { 
			MenuItem m = menu.add(0, 1, 0, resources.getString(R.string.zohoinvoice_android_common_save));
			m.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			if (isAlreadyConfigured) {
				m = menu.add(0, 3, 0, resources.getString(R.string.zohoinvoice_android_common_items_msg));
				m.setIcon(R.drawable.zf_ic_delete_filled);
				m.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			} 
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Handles only resultCode 3 and tells the replies apart by key. "editPage" fills the form,
	 * "isDeleted" shows the removal message, and "isConfigured"=true ends the screen after a save.
	 * Replies with any other code change nothing here.
	 */
	@Override
	public final void onReceiveResult(int resultCode, android.os.Bundle resultData) {
		super.onReceiveResult(resultCode, resultData);
		if (resultCode == 3) {
			loadingSpinner.setVisibility(View.GONE);
			rootLayout.setVisibility(View.VISIBLE);
			if (resultData.containsKey("editPage")) {
				editPageData = (EditPageData) resultData.getSerializable("editPage");
				
				// An empty key leaves any earlier encryptionKey and encryptionKeyName in place.
				if (!TextUtils.isEmpty(editPageData.encryptionDetails.getKey())) {
					encryptionKey = editPageData.encryptionDetails.getKey();
					encryptionKeyName = editPageData.encryptionDetails.getKeyName();
				}
				
				// The gateway type chooses the currency list. Types 1, 2 and 5 use their own maps,
				// and type 7, the only other type with a bound spinner, falls to the shared
				// currencies map. The map values are shown in the spinner in map order.
				if (currencySpinner != null && currencySpinner.getVisibility() == View.VISIBLE) {
					ArrayList<String> list;
					switch (gatewayType) {
					case 1:
						list = new ArrayList<>(editPageData.authorizeNetCurrencies.values());
						break;
					case 2:
						list = new ArrayList<>(editPageData.currencies.values());
						break;
					case 4:
						list = new ArrayList<>(editPageData.googleCheckoutCurrencies.values());
						break;
					case 5:
						list = new ArrayList<>(editPageData.braintreeCurrencies.values());
						break;
					default:
						list = new ArrayList<>(editPageData.currencies.values());
						break;
					}
					ArrayAdapter<String> currencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
					currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					currencySpinner.setAdapter(currencyAdapter);
					// Picks the first entry that contains the saved currency code anywhere in its
					// text. For example, with code "USD", the first list entry containing "USD" is
					// selected. If none matches, the spinner keeps position 0.
					if (isAlreadyConfigured) {
						int m = 0;
						for (String currency : list) {
 							if (currency.indexOf(paymentGateway.getCurrency_code()) >= 0) {
								currencySpinner.setSelection(m);
								break;
							}
							m++;
						}
					}
				}
				// Values become keys here, so two accounts with the same display text collapse
				// into one entry. The map keeps the first one's position and the last one's id.
				if (showDepositAccount) {
					ArrayList<KeyValueItem> depositAccountList = editPageData.getDepositAccounts();
					depositAccountMap = new LinkedHashMap<>();
					for (KeyValueItem otp : depositAccountList) {
						depositAccountMap.put(otp.getValue(), otp.getKey());
					}
					ArrayList<String> bankAccountList = new ArrayList<>(depositAccountMap.keySet());

					// The "none" entry at position 0 shifts every account down by one. onJsAlert
					// and the default save branch treat position 0 as "no deposit account chosen".
					bankAccountList.add(0, resources.getString(R.string.zohoinvoice_android_item_none));
					ArrayAdapter<String> accountsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, bankAccountList);
					accountsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					bankAccountSpinner.setAdapter(accountsAdapter);

					if (paymentGateway != null && !TextUtils.isEmpty(paymentGateway.getDepositToAccountID())) {
						// indexOf returns -1 for a saved name that is not in the list, and
						// Math.max turns that into 0 ("none"). For example, with ["None",
						// "Checking", "Savings"], "Savings" selects 2 and a missing name selects
						// 0.
						bankAccountSpinner.setSelection(Math.max(0, bankAccountList.indexOf(paymentGateway.getDepositToAccountName())));
					} else {
						bankAccountSpinner.setSelection(0);
					}
				}
			invalidateOptionsMenu();
			} else if (resultData.containsKey("isDeleted")) {
				// The dismiss listener, not the dialog itself, finishes the activity and reports
				// the deletion to the caller.
				Dialog dialog = DialogUtils.getMessageDialog(ConfigurePaymentGatewayActivity.this, getString(R.string.online_paymentgateway_removed_message));
				dialog.setOnDismissListener(dismissListener);
				try {
					dialog.show();
				} catch (WindowManager.BadTokenException es) {
					// The activity window is gone, so the dialog is not shown.
				}
			} else if (resultData.containsKey("isConfigured") && resultData.getBoolean("isConfigured")) {
				// A new result intent is used here. Unlike the delete path, it carries no
				// isDeleted flag.
				Intent resultIntent = new Intent();
				resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				setResult(Activity.RESULT_OK, resultIntent);
				Toast.makeText(ConfigurePaymentGatewayActivity.this, "Your payment gateway settings have been saved.", Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.reverse_push_up_in, R.anim.reverse_push_up_out);
				// The event category depends on whether the gateway was set up during signup or
				// from settings. The formatted gateway name is sent as the single value.
				HashMap<String, Object> value = new HashMap<>(1);
				value.put("gateway", paymentGatewayNameFormatted);
				if (isFromSignup) {
					AppUtils.trackEvent(resources.getString(R.string.ga_action_quicksetup), resources.getString(R.string.ga_action_configured_paymentgateway), value);
				} else {
					AppUtils.trackEvent(resources.getString(R.string.ga_category_settings), resources.getString(R.string.ga_action_configured_paymentgateway), value);
				}
			}
		}
	}
	
	/**
	 * Second half of a save. It handles the alert message from the encryption page as the
	 * encrypted secret or secrets, using the paymentGateway that saveConfiguration just filled.
	 */
	public final class EncryptionChromeClient extends WebChromeClient {
		@Override
		public final boolean onJsAlert(WebView view, String url, String passwordField, JsResult result) {
			// The encrypted value(s) arrive as the alert message, joined by "with".
			String[] encryptedFields = passwordField.split("with");
			// The gateway name, the configured flag and the deposit account are set here and not
			// in saveConfiguration, so they are present whichever gateway type sent the secrets.
			paymentGateway.setGateway_name(paymentGatewayName);
			paymentGateway.setIsAlreadyConfigured(isAlreadyConfigured);
			if (bankAccountSpinner != null && bankAccountSpinner.getSelectedItemPosition() != 0) {
				paymentGateway.setDepositToAccountID(depositAccountMap.get(bankAccountSpinner.getSelectedItem()));
				paymentGateway.setDepositToAccountName(bankAccountSpinner.getSelectedItem().toString());
			}
			// String.split drops trailing empty pieces. "abcwithdef" gives two fields, while
			// "abcwith" or a message with no "with" gives one. Three or more pieces show the error
			// toast, and nothing is sent.
			if (encryptedFields.length == 1) {
				String keyField1 = encryptedFields[0];
				paymentGateway.setPasswordField1(keyField1);
				serviceIntent.putExtra("entity", 134);
				serviceIntent.putExtra("paymentGateway", paymentGateway);
				serviceIntent.putExtra("isAlreadyConfigured", isAlreadyConfigured);
				startService(serviceIntent);
			} else if (encryptedFields.length == 2) {
				String keyField1 = encryptedFields[0];
				String keyField2 = encryptedFields[1];
				paymentGateway.setPasswordField1(keyField1);
				paymentGateway.setPasswordField2(keyField2);
				serviceIntent.putExtra("entity", 134);
				serviceIntent.putExtra("paymentGateway", paymentGateway);
				serviceIntent.putExtra("isAlreadyConfigured", isAlreadyConfigured);
				startService(serviceIntent);
			} else {
				Toast.makeText(appContext, "Problem while encrypting the key(s)", Toast.LENGTH_SHORT).show();
			}
			// Confirming ends the page's alert call. Returning true tells the WebView the alert
			// was handled, so it shows no dialog of its own.
			result.confirm();
			return true;
		}
	}
	
	/**
	 * Id 1 saves and id 3 asks for delete confirmation, matching the items added in
	 * onCreateOptionsMenu. Id 2 simply finishes. Every item still falls through to the superclass.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			case 1:
				saveConfiguration();
				break;
			case 2:
				finish();
				break;
			case 3:
				DialogUtils.getConfirmationDialog(this, R.string.online_paymentgateway_delete_title,
						R.string.online_paymentgateway_delete_paymentgateway, deleteClickListener).show();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Does not call the superclass. It finishes directly so the reverse slide animation is used
	 * instead of the default one.
	 */
	@Override
	public final void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.reverse_push_up_in, R.anim.reverse_push_up_out);
	}

	@SuppressWarnings("unused")
	public void onBackClicked(View v) {
		onBackPressed();
	}

	@SuppressWarnings("unused")
	public void onSaveClicked(View v) {
		saveConfiguration();
	}

	// Keeps user input from breaking out of the quoted JavaScript arguments.
	private static String escapeForJs(String value) {
		// The backslash is doubled before quotes are escaped. In the opposite order, the backslash
		// added before each quote would itself be doubled. For example, O'Bri\en becomes
		// O\'Bri\\en.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * Builds a script call with each argument inside single quotes and padded with one space on
	 * each side. Only the user's value goes through escapeForJs, and the result comes back through
	 * EncryptionChromeClient.onJsAlert.
	 */
	public final void encryptField(String passwordField1) {
		webView.loadUrl("javascript:encryptField(' "+encryptionKeyName+" ',' "+encryptionKey+" ',' "+escapeForJs(passwordField1)+" ')");
	}
	
	/**
	 * The first value is sent first, so onJsAlert stores it as passwordField1 and the second as
	 * passwordField2.
	 */
	public final void encryptTwoFields(String passwordField1, String passwordField2) {
		webView.loadUrl("javascript:encryptTwoField(' "+encryptionKeyName+" ',' "+encryptionKey+" ',' "+escapeForJs(passwordField1)+" ',' "+escapeForJs(passwordField2)+" ')");
	}
	
	/**
	 * Called for types 3, 4, 6, 7, 8 and 10. The currency_bank_card is hidden only when the
	 * deposit-account row is off; otherwise it stays visible.
	 */
	public final void hideCurrencyFields() {
		currencyLayout.setVisibility(View.GONE);
		if (!showDepositAccount) {
			findViewById(R.id.currency_bank_card).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Each handled type builds a new PaymentGateway and checks its fields in a fixed order. When
	 * the call on a field returns true, that field gets focus and an error, and nothing further
	 * runs. Only when every check passes are the secrets sent to the WebView and the progress
	 * dialog shown.
	 */
	public final void saveConfiguration() {
		switch (gatewayType) {
		case 1:
			paymentGateway = new PaymentGateway();
			// Non-secret values are copied into the gateway as each check passes. A failure on a
			// later field therefore leaves a partly filled object that the next save replaces.
			if (androidx.compose.animation.h_2.c(apiLoginIdEditText)) {
				apiLoginIdEditText.requestFocus();
				apiLoginIdEditText.setError(getString(R.string.online_paymentgateway_field_apilogin_error));
			} else {
				paymentGateway.setIdentifier(apiLoginIdEditText.getText().toString());
				if (androidx.compose.animation.h_2.c(transactionKeyEditText)) {
					transactionKeyEditText.requestFocus();
					transactionKeyEditText.setError(getString(R.string.online_paymentgateway_field_transactionkey_error));
				} else {
					// encryptField only queues a script in the WebView and returns. The gateway is
					// sent later from onJsAlert, after the currency set below is already in place.
					encryptField(transactionKeyEditText.getText().toString());
					LinkedHashMap<String, String> currencyMap = editPageData.currencies;
					// Finds the key whose display text equals the selected spinner text. If none
					// matches, the currency id and code stay unset.
					for (String key : currencyMap.keySet()) {
						String currencyName = currencySpinner.getSelectedItem().toString();
						if (currencyMap.get(key).equals(currencyName)) {
							paymentGateway.setCurrency_id(key);
							// The code is the text before the first hyphen. For example, a
							// hypothetical entry "USD- US Dollar" gives "USD", and text without a
							// hyphen gives the whole name.
							paymentGateway.setCurrency_code(currencyName.split("-")[0]);
							break;
						}
					}
					progressDialog.show();
				}
			}
			break;
		case 2:
			paymentGateway = new PaymentGateway();
			if (androidx.compose.animation.h_2.c(partnerEditText)) {
				partnerEditText.requestFocus();
				partnerEditText.setError(getString(R.string.online_paymentgateway_field_partner_error));
			} else {
				paymentGateway.setAdditional_field2(partnerEditText.getText().toString());
					if (androidx.compose.animation.h_2.c(vendorEditText)) {
						vendorEditText.requestFocus();
						vendorEditText.setError(getString(R.string.online_paymentgateway_field_vendor_error));
					} else {
						paymentGateway.setAdditional_field1(vendorEditText.getText().toString());
						if (androidx.compose.animation.h_2.c(userEditText)) {
							userEditText.requestFocus();
							userEditText.setError(getString(R.string.online_paymentgateway_field_user_error));
						} else {
							paymentGateway.setIdentifier(userEditText.getText().toString());
							if (androidx.compose.animation.h_2.c(passwordEditText)) {
								passwordEditText.requestFocus();
								passwordEditText.setError(getString(R.string.online_paymentgateway_field_password_error));
							} else {
								encryptField(passwordEditText.getText().toString());
								// The encrypted value from onJsAlert sets this field again, so it
								// does not stay null once the gateway is sent.
								paymentGateway.setPasswordField1(null);
								LinkedHashMap<String, String> currencyMap = editPageData.currencies;
								for (String key : currencyMap.keySet()) {
									String currencyName = currencySpinner.getSelectedItem().toString();
									if (currencyMap.get(key).equals(currencyName)) {
										paymentGateway.setCurrency_code(currencyName.split("-")[0]);
										paymentGateway.setCurrency_id(key);
										break;
									}
								}
								progressDialog.show();
							}
						}
					}
				}
			break;
		case 3:
			paymentGateway = new PaymentGateway();
			if (androidx.compose.animation.h_2.c(apiKeyEditText)) {
				apiKeyEditText.requestFocus();
				apiKeyEditText.setError(getString(R.string.online_paymentgateway_field_apikey_error));
			} else {
				// Only the encrypted key is stored for this type. No identifier or currency is
				// set.
				encryptField(apiKeyEditText.getText().toString());
				progressDialog.show();
			}
			break;
		case 4:
			paymentGateway = new PaymentGateway();
			if (androidx.compose.animation.h_2.c(checkoutAccountEditText)) {
				checkoutAccountEditText.requestFocus();
				checkoutAccountEditText.setError(getString(R.string.online_paymentgateway_field_checkoutaccount_error));
			} else {
				paymentGateway.setIdentifier(checkoutAccountEditText.getText().toString());
				if (androidx.compose.animation.h_2.c(secretWordEditText)) {
					secretWordEditText.requestFocus();
					secretWordEditText.setError(getString(R.string.online_paymentgateway_field_secretword_error));
				} else {
					encryptField(secretWordEditText.getText().toString());
					progressDialog.show();
				}
			}
			break;
		case 5:
			paymentGateway = new PaymentGateway();
			if (androidx.compose.animation.h_2.c(merchantIdEditText)) {
				merchantIdEditText.requestFocus();
				merchantIdEditText.setError(getString(R.string.online_paymentgateway_field_merchantid_error));
			} else {
				paymentGateway.setIdentifier(merchantIdEditText.getText().toString());
				if (androidx.compose.animation.h_2.c(privateKeyEditText)) {
					privateKeyEditText.requestFocus();
					privateKeyEditText.setError(getString(R.string.online_paymentgateway_field_privatekey_error));
				} else {
					if (androidx.compose.animation.h_2.c(publicKeyEditText)) {
						publicKeyEditText.requestFocus();
						publicKeyEditText.setError(getString(R.string.online_paymentgateway_field_publickey_error));
					} else {
						if (androidx.compose.animation.h_2.c(clientSideEncryptEditText)) {
							clientSideEncryptEditText.requestFocus();
							clientSideEncryptEditText.setError(getString(R.string.online_paymentgateway_field_clientsideencryptionkey_error));
						} else {
							paymentGateway.setAdditional_field3(clientSideEncryptEditText.getText().toString());
							LinkedHashMap<String, String> currencyMap = editPageData.currencies;
							for (String key : currencyMap.keySet()) {
								String currencyName = currencySpinner.getSelectedItem().toString();
								if (currencyMap.get(key).equals(currencyName)) {
									paymentGateway.setCurrency_code(currencyName.split("-")[0]);
									paymentGateway.setCurrency_id(key);
									break;
								}
							}
							// The public key becomes passwordField1 and the private key
							// passwordField2 when onJsAlert splits the result.
							encryptTwoFields(publicKeyEditText.getText().toString(), privateKeyEditText.getText().toString());
							progressDialog.show();
						}
					}
				}
			}
			break;
		case 6:
			paymentGateway = new PaymentGateway();
			if (androidx.compose.animation.h_2.c(apiUsernameEditText)) {
				apiUsernameEditText.requestFocus();
				apiUsernameEditText.setError(getString(R.string.empty_error_message));
			} else {
				paymentGateway.setIdentifier(apiUsernameEditText.getText().toString());
				if (androidx.compose.animation.h_2.c(apiPasswordEditText)) {
					apiPasswordEditText.requestFocus();
					apiPasswordEditText.setError(getString(R.string.empty_error_message));
				} else {
					if (androidx.compose.animation.h_2.c(signatureEditText)) {
						signatureEditText.requestFocus();
						signatureEditText.setError(getString(R.string.empty_error_message));
					} else {
						// The signature is sent in plain form in additional_field1. Only the API
						// password goes through encryption.
						paymentGateway.setAdditional_field1(signatureEditText.getText().toString());
						encryptField(apiPasswordEditText.getText().toString());
						progressDialog.show();
					}
				}
			}
			break;
		case 7:
			paymentGateway = new PaymentGateway();
			if (androidx.compose.animation.h_2.c(forteMerchantIdEditText)) {
				forteMerchantIdEditText.requestFocus();
				forteMerchantIdEditText.setError(getString(R.string.online_paymentgateway_field_merchantid_error));
			} else {
				paymentGateway.setIdentifier(forteMerchantIdEditText.getText().toString());
				if (androidx.compose.animation.h_2.c(forteTransactionPasswordEditText)) {
					forteTransactionPasswordEditText.requestFocus();
					forteTransactionPasswordEditText.setError(getString(R.string.online_paymentgateway_field_publickey_error));
				} else {
					if (androidx.compose.animation.h_2.c(forteApiLoginIdEditText)) {
						forteApiLoginIdEditText.requestFocus();
						forteApiLoginIdEditText.setError(getString(R.string.online_paymentgateway_field_clientsideencryptionkey_error));
					} else {
						paymentGateway.setAdditional_field1(forteApiLoginIdEditText.getText().toString());
						if (androidx.compose.animation.h_2.c(forteTransactionKeyEditText)) {
							forteTransactionKeyEditText.requestFocus();
							forteTransactionKeyEditText.setError(getString(R.string.online_paymentgateway_field_clientsideencryptionkey_error));
						} else {
							paymentGateway.setAdditional_field2(forteTransactionKeyEditText.getText().toString());
							LinkedHashMap<String, String> currencyMap = editPageData.currencies;
							for (String key : currencyMap.keySet()) {
								String currencyName = currencySpinner.getSelectedItem().toString();
								if (currencyMap.get(key).equals(currencyName)) {
									paymentGateway.setCurrency_code(currencyName.split("-")[0]);
									paymentGateway.setCurrency_id(key);
									break;
								}
							}
							encryptField(forteTransactionPasswordEditText.getText().toString());
							progressDialog.show();
						}
					}
				}
			}
			break;
		case 8:
			paymentGateway = new PaymentGateway();
			if (androidx.compose.animation.h_2.c(worldpayEcommerceMerchantCodeEditText)) {
				worldpayEcommerceMerchantCodeEditText.requestFocus();
				worldpayEcommerceMerchantCodeEditText.setError(getString(R.string.online_paymentgateway_field_merchantid_error));
			} else {
				paymentGateway.setAdditional_field1(worldpayEcommerceMerchantCodeEditText.getText().toString());
				if (androidx.compose.animation.h_2.c(worldpayEcommerceXmlPasswordEditText)) {
					worldpayEcommerceXmlPasswordEditText.requestFocus();
					worldpayEcommerceXmlPasswordEditText.setError(getString(R.string.online_paymentgateway_field_privatekey_error));
				} else {
					if (androidx.compose.animation.h_2.c(worldpayPayAsOrderMerchantCodeEditText)) {
						worldpayPayAsOrderMerchantCodeEditText.requestFocus();
						worldpayPayAsOrderMerchantCodeEditText.setError(getString(R.string.online_paymentgateway_field_publickey_error));
					} else {
						paymentGateway.setAdditional_field2(worldpayPayAsOrderMerchantCodeEditText.getText().toString());
						if (androidx.compose.animation.h_2.c(worldpayPayAsOrderXmlPasswordEditText)) {
							worldpayPayAsOrderXmlPasswordEditText.requestFocus();
							worldpayPayAsOrderXmlPasswordEditText.setError(getString(R.string.online_paymentgateway_field_clientsideencryptionkey_error));
						} else {
							// The e-commerce XML password becomes passwordField1 and the
							// pay-as-order XML password becomes passwordField2.
							encryptTwoFields(worldpayEcommerceXmlPasswordEditText.getText().toString(), worldpayPayAsOrderXmlPasswordEditText.getText().toString());
							progressDialog.show();
						}
					}
				}
			}
			break;
		case 10:
			paymentGateway = new PaymentGateway();
			if (androidx.compose.animation.h_2.c(paytmIdEditText)) {
				paytmIdEditText.requestFocus();
				paytmIdEditText.setError(getString(R.string.zohoinvoice_online_payment_paytm_merchand_id_error));
			} else {
				paymentGateway.setIdentifier(paytmIdEditText.getText().toString());
				if (androidx.compose.animation.h_2.c(paytmKeyEditText)) {
					paytmKeyEditText.requestFocus();
					paytmKeyEditText.setError(getString(R.string.zohoinvoice_online_payment_paytm_merchand_key_error));
				} else {
					LinkedHashMap<String, String> currencyMap = editPageData.currencies;
					for (String key : currencyMap.keySet()) {
						// The currency is fixed, not chosen: the first key whose value equals
						// exactly "Indian Rupee" is used. No currency code is set.
						if (currencyMap.get(key).equals("Indian Rupee")) {
							paymentGateway.setCurrency_id(key);
							break;
						}
					}
					encryptField(paytmKeyEditText.getText().toString());
					progressDialog.show();
				}
			}
			break;
		// Reached for gatewayType 0. It sends the gateway from the launch intent without
		// encryption and without building a new object, after setting the same fields that
		// onJsAlert sets.
		default:
			paymentGateway.setGateway_name(paymentGatewayName);
			paymentGateway.setIsAlreadyConfigured(isAlreadyConfigured);
			if (bankAccountSpinner != null && bankAccountSpinner.getSelectedItemPosition() != 0) {
				paymentGateway.setDepositToAccountID(depositAccountMap.get(bankAccountSpinner.getSelectedItem()));
				paymentGateway.setDepositToAccountName(bankAccountSpinner.getSelectedItem().toString());
			}
			serviceIntent.putExtra("entity", 134);
			serviceIntent.putExtra("paymentGateway", paymentGateway);
			serviceIntent.putExtra("isAlreadyConfigured", isAlreadyConfigured);
			startService(serviceIntent);
			break;
		}
	}
}
