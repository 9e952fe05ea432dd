/*
 * Lets the user customise an invoice aging report and hands the settings back to the screen that
 * opened it. onCreate binds the form's spinners, checkboxes and interval field, giving each a
 * listener built with this activity, and restores the InvoiceAging model and date templates from
 * saved state or the launch intent. A date picker writes the chosen to-date onto both the label
 * and the model. Run and Export PDF, from the menu or the views, check that the interval is 1 to
 * 30, then return the model, the templates and an isPDF flag with result code 10 and close.
 */
package modules.reports.invoiceAging;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zoho.books.clientapi.reports.InvoiceAging;
import com.zoho.invoice.ui.DefaultActivity;
import com.zoho.invoice.util.InvoiceUtil;
import com.zoho.invoice.util.ViewStyleUtilsKt;
import com.zoho.zsm.R;

import caldetra.AgingByListener;
import caldetra.AgingIntervalListener;
import caldetra.CreditNoteListener;
import caldetra.DayOrWeekListener;
import caldetra.EmailCheckListener;
import caldetra.FirstNameCheckListener;
import caldetra.GroupByListener;
import caldetra.IntervalsListener;
import caldetra.LastNameCheckListener;
import caldetra.PhoneCheckListener;
import caldetra.ShowByListener;
import caldetra.ToDateListener;

import java.util.ArrayList;

public class CustomInvAgingReportActivity extends DefaultActivity {
	
	public ActionBar actionBar;
	public Spinner agingBySpinner;
	public TextView agingIntervalText;
	public Spinner groupBySpinner;
	public Spinner dateOptionSpinner;
	public Spinner agingIntervalNoSpinner;
	public Spinner agingIntervalSpinner;
	public Spinner showBySpinner;
	public CheckBox customerNotesBox;
	public CheckBox firstNameBox;
	public CheckBox lastNameBox;
	public CheckBox emailBox;
	public CheckBox phoneBox;
	public TextView toDateText;
	/**
	 * Last date picked, with the month zero-based; all three stay 0 until a date is chosen and
	 * seed each new picker dialog.
	 */
	public int dateDay;
	public int dateMonth;
	public int dateYear;
	public DatePickerDialog datePickerDialog;
	/**
	 * Report settings returned as customvalues; a new instance at construction, replaced by the
	 * saved copy when the activity is recreated.
	 */
	public InvoiceAging invoiceAging = new InvoiceAging();
	/**
	 * Date templates carried unchanged from the launch intent, or saved state, into the result.
	 */
	public ArrayList<String> dateTemplates;

	/**
	 * Month arrives zero-based from the picker and is kept that way, so the same three fields can
	 * reopen the dialog on this date. The label uses the date_format preference from ServicePrefs
	 * (MM/dd/yyyy if unset), while the model always gets yyyy-MM-dd, so the shown format never
	 * changes what is stored for the report.
	 */
	public final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			dateDay=dayOfMonth;
			dateMonth=monthOfYear;
			dateYear=year;
			toDateText.setText(InvoiceUtil.INSTANCE.formatDate(getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy"),year,monthOfYear,dayOfMonth));
			invoiceAging.setToDate_unformatted(InvoiceUtil.INSTANCE.formatDate("yyyy-MM-dd",year,monthOfYear,dayOfMonth));
		}
	 };

	 @Override
	public final void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the views created afterwards use it.
		setTheme(ViewStyleUtilsKt.getActionBarlessThemeRes(this));
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.customize_inv_aging_report);
		setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
		actionBar=getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The toolbar title is hidden because the label view in the layout carries the screen
		// title set below.
		actionBar.setDisplayShowTitleEnabled(false);
		
		agingBySpinner=findViewById(R.id.aging_by);
		dateOptionSpinner=findViewById(R.id.date_option);
		agingIntervalNoSpinner=findViewById(R.id.aging_interval_no);
		agingIntervalSpinner=findViewById(R.id.aging_interval_spin);
		groupBySpinner=findViewById(R.id.group_by);
		showBySpinner=findViewById(R.id.show_by);
		agingIntervalText=findViewById(R.id.aging_interval_txt);
		
		customerNotesBox=findViewById(R.id.customer_notes);
		firstNameBox=findViewById(R.id.firstname);
		lastNameBox=findViewById(R.id.lastname);
		emailBox=findViewById(R.id.email);
		phoneBox=findViewById(R.id.phone);
		toDateText=findViewById(R.id.todate_view);
		
		((TextView)findViewById(R.id.label)).setText(R.string.zb_repo_customize);
		
		// Every listener gets this activity, whose widgets and model are public fields.
		agingBySpinner.setOnItemSelectedListener(new AgingByListener(this));
		dateOptionSpinner.setOnItemSelectedListener(new ToDateListener(this));
		agingIntervalNoSpinner.setOnItemSelectedListener(new IntervalsListener(this));
		agingIntervalSpinner.setOnItemSelectedListener(new DayOrWeekListener(this));
		agingIntervalText.setOnClickListener(new AgingIntervalListener(this));
		groupBySpinner.setOnItemSelectedListener(new GroupByListener(this));
		showBySpinner.setOnItemSelectedListener(new ShowByListener(this));
		customerNotesBox.setOnClickListener(new CreditNoteListener(this));
		firstNameBox.setOnClickListener(new FirstNameCheckListener(this));
		lastNameBox.setOnClickListener(new LastNameCheckListener(this));
		emailBox.setOnClickListener(new EmailCheckListener(this));
		phoneBox.setOnClickListener(new PhoneCheckListener(this));

		// Saved state wins over the launch intent; the bundle key here is dateTemplate, matching
		// onSaveInstanceState.
		if(savedInstanceState!=null){
			invoiceAging=(InvoiceAging)savedInstanceState.getSerializable("invoiceAging");
			dateTemplates	=	(ArrayList<String>)savedInstanceState.getSerializable("dateTemplate");
		}
		// Falls back to the intent's dateTemplates extra on first launch or when the saved value
		// was null.
		if(dateTemplates==null)
			dateTemplates=(ArrayList<String>)getIntent().getSerializableExtra("dateTemplates");
	}
	
	/**
	 * The text is stored on the model before the range check, so a rejected value such as 31 stays
	 * in invoiceAging until the user corrects it; 1 to 30 inclusive passes, so 30 runs while 0 or
	 * 31 set the error.
	 */
	public void runReport(View view) {
	     String reportInterval = agingIntervalText.getText().toString();

	     if (!TextUtils.isEmpty(reportInterval)) {
	         int intInterval = Integer.valueOf(reportInterval);
	         invoiceAging.setAging_interval(reportInterval);

	         if (intInterval > 30 || intInterval <= 0) {
	             agingIntervalText.setError(getResources().getString(R.string.report_interval_range_error));
	         } else {
	             Intent intent = new Intent(this, CaldeTraActivity.class);
	             intent.putExtra("isPDF", false);
	             intent.putExtra("customvalues", invoiceAging);
	             intent.putExtra("dateTemplates", dateTemplates);
	             // Run and export return the same result code 10 and extra keys, differing only in
	             // isPDF; finish then delivers the result to the opener.
	             setResult(10, intent);
	             finish();
	         }
	     } else {
	         agingIntervalText.setError(getResources().getString(R.string.report_interval_range_error));
	     }
	 }

	/**
	 * Moves the date option spinner to position 10 before opening the picker, then seeds the
	 * picker with the last chosen date.
	 */
	public void onDateClick(View view) {
		dateOptionSpinner.setSelection(10);
		datePickerDialog = new DatePickerDialog(this, dateSetListener, dateYear, dateMonth, dateDay);
		// The dialog handles its own button clicks so the chosen date reaches the listener.
		datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
		datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getResources().getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog);
		datePickerDialog.show();
	}
	
	/**
	 * Same checks and result as runReport, but isPDF is true; an empty field shows the same range
	 * error instead of running.
	 */
	public void getPDF(View view) {
		String reportInterval = agingIntervalText.getText().toString();
		if (TextUtils.isEmpty(reportInterval)) {
			agingIntervalText.setError(getResources().getString(R.string.report_interval_range_error));
			return;
		}
		int intInterval = Integer.valueOf(reportInterval);
		invoiceAging.setAging_interval(reportInterval);

		if(intInterval > 30 || intInterval <= 0) {
			agingIntervalText.setError(getResources().getString(R.string.report_interval_range_error));
		} else {
			invoiceAging.setAging_interval(agingIntervalText.getText().toString());
			Intent intent = new Intent(this, CaldeTraActivity.class);
			intent.putExtra("customvalues", invoiceAging);
			intent.putExtra("isPDF", true);
			intent.putExtra("dateTemplates", dateTemplates);
			setResult(10, intent);
			finish();
		}
	}
	 @Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Cleared first because this runs each time the menu is prepared, so the two items are not
		// added twice; ids 0 and 1 are matched in onOptionsItemSelected.
		menu.clear();
		menu.add(0, 0, 0, getResources().getString(R.string.zb_rep_run)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, 1, 0,getResources().getString(R.string.zohoinvoice_android_invoice_menu_exportpdf)).setIcon(getResources().getDrawable(R.drawable.ic_zb_print)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Up finishes without setting a result; ids 0 and 1 pass a null view, which runReport and
		// getPDF never read.
		switch(item.getItemId()){
		case android.R.id.home:
			finish();
			break;
		case 0:
			runReport(null);
			break;
		case 1:
			getPDF(null);
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	 
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys must match the reads in onCreate.
		outState.putSerializable("invoiceAging",invoiceAging);
		outState.putSerializable("dateTemplate",dateTemplates);
	}
}
