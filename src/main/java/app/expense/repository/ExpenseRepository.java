/*
 * Declares the data operations behind creating, editing and submitting an expense. Lookups
 * (accounts, taxes, currencies, locations, employees, custom fields, tax exemptions) and writes
 * (line items, drafts, saving) each return a Flow of ApiResult, so callers collect the flow and
 * read the outcome from the wrapped result. Questions answered from the organisation's Version
 * (limits, feature switches, whether a field or tax may be edited) return plain ints, booleans or
 * a Pair and need no collecting. The line item calls to add, list, update and delete all work on
 * ExpenseLineItemData, and deletion is by Long id.
 */
package app.expense.repository;

import api2.ApiResult;

import app.db.entity.ExpenseAccountEntity;

import com.zoho.finance.util.Version;
import com.zoho.invoice.model.organization.metaparams.LocationDetails;
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration;
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj;
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateResponse;
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData;
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseData;
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData;
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PlaceOfSupplyData;
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ContactEditPage;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseAccount;
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData;
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxGroupDetailData;
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxTreatment;
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.ReportingTagData;

import customfields.CustomFieldData;

import expensedraft.ExpenseDraft;

import expensefeature.ExpenseFeatures;

import expenseresult.ExpenseDetailsResult;
import expenseresult.LinkedItemResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import taxexemption.TaxExemptionData;

public interface ExpenseRepository {
    @NotNull
    Flow<ApiResult<Unit>> clearCache();

    @NotNull
    Flow<ApiResult<Unit>> addLineItem(@NotNull ExpenseLineItemData item);

    @NotNull
    Flow<ApiResult<ReverseChargeConfiguration>> getReverseChargeConfig(@NotNull String id);

    @NotNull
    Flow<ApiResult<List<LocationDetails>>> getLocations();

    /**
     * Each element pairs a String key with one ReportingTagData, so a tag can be found by that key
     * after collecting.
     */
    @NotNull
    Flow<ApiResult<List<Pair<String, ReportingTagData>>>> getTelriFen();

    @NotNull
    Flow<ApiResult<List<EmployeeData>>> getEmployees();

    @NotNull
    Flow<ApiResult<List<ExpenseAccount>>> getAccounts();

    @NotNull
    Flow<ApiResult<List<LinkedItemResult>>> getLinkedItems();

    /**
     * Answers at once from the given Version, unlike the flow-returning lookups; the other int
     * limits for attachments, custom fields, reporting tags and taxes follow the same pattern.
     */
    int getLineItemLimit(@NotNull Version version);

    /**
     * contactId is nullable, so the page can be asked for without a contact; params is a
     * String-to-String map of extra values for the request.
     */
    @NotNull
    Flow<ApiResult<ContactEditPage>> getContactEditPage(@Nullable String contactId, @NotNull Map<String, String> params);

    /**
     * Takes both a typed ExpenseData and a loose String-to-Object HashMap, so values not modeled
     * in ExpenseData can travel with the save; the outcome comes back as one ExpenseDetailsResult.
     */
    @NotNull
    Flow<ApiResult<ExpenseDetailsResult>> saveExpense(@NotNull Version version, @NotNull ExpenseAction expenseAction,
            @NotNull ExpenseData expenseData, @NotNull HashMap<String, Object> hashMap);

    /** The expense opened to be edited or cloned, as its edit page (expense_id) carries it. */
    @NotNull
    Flow<ApiResult<ExpenseData>> getExpense(@NotNull String expenseId);

    @NotNull
    Flow<ApiResult<List<ExpenseLineItemData>>> getLineItems();

    /**
     * Takes the whole ExpenseDraft; the flow carries Unit, so success or failure is the only
     * answer.
     */
    @NotNull
    Flow<ApiResult<Unit>> updateDraft(@NotNull ExpenseDraft draft);

    @NotNull
    Flow<ApiResult<Unit>> refreshCaches();

    @NotNull
    Flow<ApiResult<List<PlaceOfSupplyData>>> getPlacesOfSupply();

    /**
     * Returns two boxed Integer bounds as a Pair instead of a flow, so callers unbox its first and
     * second values.
     */
    @NotNull
    Pair<Integer, Integer> getAmountRange(@NotNull Version version);

    @NotNull
    Flow<ApiResult<List<CurrencyData>>> getCurrencies();

    @NotNull
    Flow<ApiResult<List<TaxGroupDetailData>>> getTaxGroupDetails();

    int getAttachmentLimit(@NotNull Version version);

    @NotNull
    Flow<ApiResult<List<TaxData>>> getTaxes();

    /** The taxes the line items of a preview list are named by (those already stored). */
    @NotNull
    List<TaxData> preViewTaxList();

    boolean hasLineItemSupport(@NotNull Version version);

    boolean isAllowedForOrg(@NotNull Version version);

    int getCustomFieldLimit(@NotNull Version version);

    /**
     * Both the currency code and the date are plain Strings, so the date's format isn't enforced
     * by the type.
     */
    @NotNull
    Flow<ApiResult<ExchangeRateResponse>> getExchangeRate(@NotNull String currencyCode, @NotNull String date);

    /**
     * The answer depends on the Version and on two facts about the selected tax: whether it is
     * eligible and whether it is a group.
     */
    boolean isTaxEditable(@NotNull Version version, boolean taxEligible, boolean taxIsGroup);

    int getReportingTagLimit(@NotNull Version version);

    /**
     * field names the field as a string; the edit and clone flags are passed so the answer can
     * differ by how the expense was opened.
     */
    boolean isFieldEnabled(@NotNull Version version, @NotNull String field, boolean isEditMode, boolean isCloneMode);

    int getTaxLimit(@NotNull Version version);

    @NotNull
    Flow<ApiResult<List<TaxTreatment>>> getTaxTreatments();

    @NotNull
    Flow<ApiResult<List<CustomFieldData>>> getCustomFields();

    boolean hasTrialAccess(@NotNull Version version);

    boolean isRestricted(@NotNull Version version);

    boolean isReimbursable(@NotNull Version version);

    /**
     * Returns a raw Flow and takes a raw ArrayList, so neither the line items' type nor the
     * emitted values are checked at compile time and callers cast what they collect. Unlike
     * saveExpense, it takes the reimbursable flag, a note string and ExpenseFeatures explicitly.
     */
    @NotNull
    Flow submitExpense(@NotNull ExpenseAction expenseAction, @NotNull ExpenseData expenseData,
            @NotNull ArrayList lineItems, boolean isReimbursable, @NotNull String note, @NotNull Version version,
            @NotNull ExpenseFeatures expenseFeatures);

    @NotNull
    Flow<ApiResult<ItemTaxDetailsObj>> getItemTaxDetails(@NotNull Map<String, String> params);

    @NotNull
    Flow<ApiResult<List<TaxExemptionData>>> getTaxExemptions();

    /**
     * Takes an edit-mode flag but no clone-mode flag, unlike isFieldEnabled; isCustomerEnabled has
     * the same shape.
     */
    boolean isProjectEnabled(@NotNull Version version, boolean isEditMode);

    @NotNull
    Flow<ApiResult<Unit>> updateItems(@NotNull List<ExpenseLineItemData> list);

    /**
     * Ids come as a Set<Long>, so each id appears at most once in one call.
     */
    @NotNull
    Flow<ApiResult<Unit>> deleteLineItems(@NotNull Set<Long> set);

    boolean isCustomerEnabled(@NotNull Version version, boolean isEditMode);

    boolean isTaxEnabled(@NotNull Version version);

    /**
     * The string resource of the non-taxable entry that the tax list offers for this version.
     */
    int getNonTaxableLabel(@NotNull Version version);

    /**
     * Adds the expense account (created in the chart of accounts) to the expense accounts and hands
     * it back.
     */
    @NotNull
    Flow<ApiResult<ExpenseAccountEntity>> uploadReceipt(@NotNull ExpenseAccountEntity account);
}
