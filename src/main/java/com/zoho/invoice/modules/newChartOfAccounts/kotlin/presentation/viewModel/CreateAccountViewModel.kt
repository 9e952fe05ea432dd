/*
 * Runs an account-creation form: a MutableStateFlow holds the form, and uiState merges it with the
 * combined status of the account-type and currency requests. UI actions go through onEvent, which
 * rebuilds the form in a compare-and-set retry loop. Lookups for account details, sub-accounts and
 * a parent's stand-alone status run in viewModelScope and feed their results back into onEvent.
 * Errors go out through a buffered channel exposed as effects. validateAndSaveAccount checks the
 * fields off the main thread, then either writes the field errors back or sends the save request
 * and stores the saved account.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel

import accounts.AccountSaveRequest
import accounts.ChartOfAccountDetails
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.repository.CreateAccountRepository
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.navigation.events.AccountField
import app.navigation.events.AccountFormState
import app.navigation.events.CreateAccountEvent
import app.navigation.events.CreateAccountUiState
import app.navigation.events.ScreenError
import app.navigation.events.TextFieldForm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api2.ApiResult

@HiltViewModel
class CreateAccountViewModel @Inject constructor(
	private val createAccountRepositoryImpl: CreateAccountRepository,
) : ViewModel() {

	/**
	 * Buffered, so a send rarely suspends; receiveAsFlow hands each error to only one collector.
	 */
	private val effectChannel = Channel<ScreenError>(Channel.BUFFERED)
	val effects: Flow<ScreenError> = effectChannel.receiveAsFlow()

	private val mutableUiState = MutableStateFlow(CreateAccountUiState())
	/**
	 * Holds the Error instance already reported. The outer combine reruns on every form change and
	 * reuses the same apiState, so this stops the same error from being sent again.
	 */
	private var reportedErrorState: ScreenApiState<*>? = null
	/**
	 * Holds the running parent lookup so that picking another parent cancels the previous one.
	 */
	private var standAloneLookupJob: Job? = null
	/**
	 * Emits again whenever the form or either request changes; WhileSubscribed(5_000L) keeps the
	 * upstream alive for five seconds after the last collector leaves.
	 */
	val uiState: StateFlow<CreateAccountUiState> = combine(
		mutableUiState,
		combine(
			createAccountRepositoryImpl.fetchAccountTypes(),
			createAccountRepositoryImpl.fetchCurrencies(),
		) { types, currencies ->
			when {
				// Loading wins: if either request is still loading, an error from the other is not
				// reported yet. If both fail, only the types error is reported. The currency value
				// is not kept.
				types is ApiResult.ApiLoading || currencies is ApiResult.ApiLoading -> ScreenApiState.Loading
				types is ApiResult.ApiError -> ScreenApiState.Error<CreateAccountUiState>(types)
				currencies is ApiResult.ApiError -> ScreenApiState.Error<CreateAccountUiState>(currencies)
				else -> ScreenApiState.Ready(CreateAccountUiState(accountTypes = (types as ApiResult.ApiSuccess).value))
			}
		},
	) { state, apiState ->
		when (apiState) {
			// Keeps all form fields and only raises the loading flag.
			ScreenApiState.Loading -> state.copy(isLoading = true)
			is ScreenApiState.Error -> {
				// Compares by identity rather than equals, so a new Error emission with equal
				// content is still reported.
				if (apiState !== reportedErrorState) {
					reportedErrorState = apiState
					// Sends from its own coroutine so the state mapping does not wait on the
					// channel.
					viewModelScope.launch {
						effectChannel.send(ScreenError.RemoteError(apiState.error))
					}
				}
				state.copy(isLoading = false)
			}

			is ScreenApiState.Ready -> {
				// On every emission, the account types in the state are replaced by the ones from
				// the latest Ready.
				state.copy(
					isLoading = false,
					accountTypes = apiState.value.accountTypes,
				)
			}
		}
	}.stateIn(
		scope = viewModelScope,
		started = SharingStarted.WhileSubscribed(5_000L),
		initialValue = CreateAccountUiState(isLoading = false),
	)

	/**
	 * Combined status of the two startup requests. Ready's value carries the account types.
	 */
	sealed interface ScreenApiState<out T> {
		data object Loading : ScreenApiState<Nothing>
		data class Error<out T>(val error: ApiResult.ApiError) : ScreenApiState<T>
		data class Ready<out T>(val value: T) : ScreenApiState<T>
	}

	/**
	 * Lookup failures go out as LocalError, while startup and save failures are sent as
	 * RemoteError.
	 */
	private suspend fun emitLoadedAccount(result: ApiResult.ApiError) {
		effectChannel.send(
			ScreenError.LocalError(result),
		)
	}
	/**
	 * Reads a snapshot and builds the next state from it. If another update lands first,
	 * compareAndSet fails and the loop repeats with the fresh value. Side effects in a branch,
	 * such as the parent lookup, run again on each retry.
	 */
	fun onEvent(event: CreateAccountEvent) {
		while (true) {
			val currentState = mutableUiState.value
			var newFormState = currentState.formState
			var newHasSubAccounts = currentState.hasSubAccounts
			// Any event other than SavingChanged clears the saving flag
			var newIsSaving = false

			when (event) {
				is CreateAccountEvent.AccountNameChanged -> {
					newFormState = newFormState.copy(
						name = TextFieldForm.create(event.text, false, null)
					)
				}

				is CreateAccountEvent.AccountCodeChanged -> {
					newFormState = newFormState.copy(
						code = TextFieldForm.create(event.text, false, null)
					)
				}

				is CreateAccountEvent.AccountTypeChanged -> {
					newFormState = newFormState.copy(
						accountType = AccountField(event.id, event.text, event.formattedValue)
					)
					// A new account type drops the sub-account flag, the chosen parent and the
					// stand-alone option, so these must be set again for the new type.
					newHasSubAccounts = false
					newFormState = newFormState.copy(parentAccount = AccountField(), isStandAlone = false)
				}

				// Clears only the sub-account flag and the account-type error; the selected type
				// stays.
				CreateAccountEvent.BackEvent -> {
					newHasSubAccounts = false
					newFormState = newFormState.copy(
						accountType = newFormState.accountType.copy(
							isError = false,
							errorMessage = null
						)
					)
				}

				is CreateAccountEvent.AccountDescriptionChanged -> {
					newFormState = newFormState.copy(
						description = TextFieldForm.create(event.text, false, null)
					)
				}

				is CreateAccountEvent.ParentAccountChanged -> {
					// This starts an asynchronous lookup. Its result arrives later as a
					// ParentAccountErrorChanged event, which may come after this parent has been
					// set. A lookup for a replaced parent is cancelled.
					checkAndUpdateStandAloneAccount(event.id)
					newFormState = newFormState.copy(
						parentAccount = AccountField(
							id = event.id,
							formattedValue = event.formattedValue
						)
					)
				}

				is CreateAccountEvent.ParentAccountErrorChanged -> {
					// Applies to whichever parent is set when the lookup result arrives.
					newFormState = newFormState.copy(
						parentAccount = newFormState.parentAccount.copy(
							isError = event.isError,
							errorMessage = event.errorMessage
						)
					)
				}

				CreateAccountEvent.ParentAccountErrorCleared -> {
					newFormState = newFormState.copy(
						parentAccount = newFormState.parentAccount.copy(
							isError = false,
							errorMessage = null
						)
					)
				}

				CreateAccountEvent.StandAloneToggled -> {
					newFormState = newFormState.copy(isStandAlone = !newFormState.isStandAlone)
				}

				is CreateAccountEvent.SubAccountsLoaded -> {
					newHasSubAccounts = event.hasSubAccounts
				}

				is CreateAccountEvent.SavingChanged -> {
					newIsSaving = event.isSaving
				}
			}

			val newState = currentState.copy(
				formState = newFormState,
				hasSubAccounts = newHasSubAccounts,
				isSaving = newIsSaving
			)

			// Succeeds only if the value still equals the snapshot read at the top of the loop.
			if (mutableUiState.compareAndSet(currentState, newState)) {
				return
			}
		}
	}

	/**
	 * Each call launches a new collection and does not cancel earlier ones. On success it applies
	 * the type, turning null names into empty strings, and then loads sub-accounts for it.
	 */
	fun updateAccountTypeByID(accountTypeID: String) {
		viewModelScope.launch {
			createAccountRepositoryImpl.getAccountDetails(accountTypeID).collectLatest { result ->
				when (result) {
					is ApiResult.ApiError -> {
						emitLoadedAccount(result)
					}

					ApiResult.ApiLoading -> Unit

					is ApiResult.ApiSuccess -> {
						onEvent(
							CreateAccountEvent.AccountTypeChanged(
								id = result.value.id,
								text = result.value.name ?: "",
								formattedValue = result.value.formattedName ?: ""
							))
						val name = result.value.name ?: ""
						// Sub-accounts are looked up by the type's name, not its id; a null name
						// passes an empty string.
						updateSubAccountBasedOnAccountType(name)
					}

				}
			}
		}
	}

	private fun updateSubAccountBasedOnAccountType(accountType: String) {
		viewModelScope.launch {
			createAccountRepositoryImpl.getSubAccounts(accountType).collectLatest { result ->
				onSubAccountsResult(result)
			}
		}
	}

	private fun checkAndUpdateStandAloneAccount(accountID: String) {
		// Cancelled first so that a result for an earlier parent cannot arrive after the new one.
		standAloneLookupJob?.cancel()
		standAloneLookupJob = viewModelScope.launch {
			createAccountRepositoryImpl.getChartOfAccountDetails(accountID).collectLatest { result ->
				onStandAloneAccountResult(result)
			}
		}
	}

	private suspend fun onSubAccountsResult(result: ApiResult<List<ChartOfAccountDetails>>) {
		when (result) {
			is ApiResult.ApiError -> emitLoadedAccount(result)

			ApiResult.ApiLoading -> Unit

			is ApiResult.ApiSuccess -> {
				// The flag is whatever StringUtils.isNotEmptyList returns for the loaded list.
				onEvent(CreateAccountEvent.SubAccountsLoaded(StringUtils.isNotEmptyList(result.value)))
			}
		}
	}

	private suspend fun onStandAloneAccountResult(result: ApiResult<ChartOfAccountDetails>) {
		when (result) {
			is ApiResult.ApiError -> emitLoadedAccount(result)
			ApiResult.ApiLoading -> Unit
			is ApiResult.ApiSuccess -> {
				// A stand-alone parent sets a warning as the parent's error. Validation recomputes
				// the parent error from scratch, so this warning does not block saving.
				if (result.value.isStandAloneAccount()) {
					onEvent(CreateAccountEvent.ParentAccountErrorChanged(
						isError =true,
						errorMessage = R.string.zb_stand_alone_warning
					))
				} else {
					onEvent(CreateAccountEvent.ParentAccountErrorChanged(
						isError = false,
						errorMessage = null
					))
				}
			}
		}
	}

	fun validateAndSaveAccount() {
		// Marks saving before the work starts; every exit path below clears the flag again.
		onEvent(CreateAccountEvent.SavingChanged(true))

		viewModelScope.launch {
			val validationResult = withContext(Dispatchers.Default) {
				// Validation reads the combined uiState, not mutableUiState.
				val currentState = uiState.value
				val formFieldsValidation = currentState.formState.let { formState ->
					val accountType = formState.accountType
					val name = formState.name
					val description = formState.description
					val parentAccount = formState.parentAccount

					val validatedAccountType = when {
						// A type counts as chosen only if its text is neither null nor blank.
						accountType.text.isNullOrBlank() -> accountType.copy(
							isError = true,
							errorMessage = R.string.zb_select_account_type
						)
						else -> accountType.copy(isError = false, errorMessage = null)
					}

					val validatedName = when {
						name.text.isBlank() -> {
							TextFieldForm.create(name.text, true, R.string.zb_enter_the_account_name)
						}
						else -> {
							TextFieldForm.create(name.text, false, null)
						}
					}

					// A parent account is required only when the stand-alone option is on
					val validatedParentAccount = when {
						// With stand-alone off, a blank parent id is accepted and any parent error
						// is cleared.
						formState.isStandAlone
									&& parentAccount.id.isBlank() -> parentAccount.copy(
							isError = true,
							errorMessage = R.string.zb_select_parent_account
						)
						else -> parentAccount.copy(isError = false, errorMessage = null)
					}

					val validatedDescription = when {
						// The limit is exclusive: 500 characters pass, and 501 characters set the
						// error.
						description.text.length > 500 -> {
							TextFieldForm.create(description.text, true, R.string.zb_coa_desc_error_msg)
						}
						else -> {
							TextFieldForm.create(description.text, false, null)
						}
					}

					formState.copy(
						accountType = validatedAccountType,
						name = validatedName,
						description = validatedDescription,
						parentAccount = validatedParentAccount,
					)
				}

				val payloadResult = if (
					!formFieldsValidation.accountType.isError &&
					!formFieldsValidation.name.isError &&
					!formFieldsValidation.parentAccount.isError &&
					!formFieldsValidation.description.isError
				) {
					// The payload is built from the unvalidated form. Only error flags differ, so
					// the texts and id are the same.
					val formState = currentState.formState
					val accountType = formState.accountType
					val name = formState.name
					val description = formState.description
					val parentAccount = formState.parentAccount
					val code = formState.code

					// Every field is copied as is; with no parent picked, parentAccountId is
					// whatever id AccountField holds by default.
					AccountSaveRequest(
						accountName = name.text,
						accountCode = code.text,
						accountType = accountType.text,
						description = description.text,
						parentAccountId = parentAccount.id
					)

				} else null

				when {
					payloadResult != null -> ValidationResult.Valid(
						payload = payloadResult,
					)
					else -> ValidationResult.Invalid(
						formState = formFieldsValidation,
					)
				}
			}

			when (validationResult) {
				is ValidationResult.Invalid -> {
					// Replaces the form with the validated copy made at the start of validation
					// and clears saving, keeping the current values of all other fields.
					while (true) {
						val currentState = mutableUiState.value
						val newState = currentState.copy(
							formState = validationResult.formState,
							isSaving = false,
						)
						if (mutableUiState.compareAndSet(currentState, newState)) {
							break
						}
					}
				}

				is ValidationResult.Valid -> {
					// Loading emissions are ignored. Both other outcomes clear the saving flag
					// before doing anything else.
					createAccountRepositoryImpl.saveAccount(validationResult.payload).collectLatest { apiResult ->
						when (apiResult) {
							is ApiResult.ApiError -> {
								onEvent(CreateAccountEvent.SavingChanged(false))
								// Sent after the saving flag is cleared, so the form is active
								// again when the error is shown.
								effectChannel.send(ScreenError.RemoteError(apiResult))
							}

							ApiResult.ApiLoading -> Unit

							is ApiResult.ApiSuccess -> {
								onEvent(CreateAccountEvent.SavingChanged(false))
								// A separate update from the one above, so the saving flag clears
								// in one step and savedAccount is set in the next.
								while (true) {
									val currentState = mutableUiState.value
									val newState = currentState.copy(savedAccount = apiResult.value)
									if (mutableUiState.compareAndSet(currentState, newState)) {
										break
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Valid carries the request to send; Invalid carries the form with its error flags for
	 * display.
	 */
	private sealed interface ValidationResult {
		data class Valid(
			val payload: AccountSaveRequest,
		) : ValidationResult

		data class Invalid(
			val formState: AccountFormState,
		) : ValidationResult
	}
}
