package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result

// Errors while refreshing attachments are ignored.
internal suspend fun ignoreAttachmentError(result: Result.ErrorResult) {}
