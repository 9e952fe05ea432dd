package com.zoho.invoice.modules.payment.details

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.common.MultipleAttachmentFragment
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import testing.StandInApp
import testing.onScreen
import testing.scrollTo
import testing.texts
import testing.textsNotApart
import testing.touch
import testing.fromRow
import java.io.File

/** A file picked from the device on a payment's attachments panel is uploaded to the payment and listed on it, a second one beside it, and one deleted leaves the other; with a camera, the add button's menu opens the camera screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentAttachmentTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun aFilePickedFromTheDeviceIsUploadedToThePayment() {
        standIn.signInWithOrganization("700", "Acme", "payments_received")
        standIn.server.add("customerpayments", """{"payment_type":"offline","payment_id":"803","payment_number":"PAY-9","customer_id":"501","customer_name":"Acme","amount":75.0,"amount_formatted":"${'$'}75.00","status":"paid","invoices":[]}""")
        val picked = File(standIn.app.cacheDir, "receipt-803.pdf").apply { writeText("%PDF-1.4 cheque scan") }

        // The payment's row in the drawer's payments received list opens its details.
        val intent = standIn.fromRow(R.id.nav_payments_received, "Acme")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            var panel: MultipleAttachmentFragment? = null
            standIn.await {
                scenario.onActivity { activity ->
                    val details = activity.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull()
                    panel = details?.takeIf { it.isAdded }?.childFragmentManager?.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment
                }
                panel?.takeIf { it.view != null }
            }
            // The header's attachments count opens the attachments panel, once the screen shows it (the screen fetches
            // the payment again once its tabs are laid out, and shows its progress in place of the details meanwhile).
            var details: PaymentsDetailsFragment? = null
            scenario.onActivity { activity -> details = activity.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().first() }
            // With no document yet, the row names itself and is touched where drawn.
            val row = standIn.await { details!!.binding!!.paymentDetailsBinding.attachmentsCount.container.takeIf { onScreen(it) } }!!
            assertEquals(listOf(standIn.app.getString(R.string.zb_attachments)), texts(row).filter { it.isNotEmpty() })
            assertEquals(emptyList<String>(), textsNotApart(row))
            assertEquals(View.GONE, details!!.binding!!.attachmentLayout.rootLayout.visibility)
            touch(row)
            assertNotNull(standIn.await { details!!.binding!!.attachmentLayout.rootLayout.takeIf { it.visibility == View.VISIBLE } })
            // Nothing sent yet: the panel shows no progress.
            assertFalse(details!!.binding!!.attachmentLayout.progressBar.isShown)
            // The add button, on a device without a camera (no camera/file menu), opens the system's file chooser.
            var chooser: Intent? = null
            touch(standIn.await { panel!!.binding!!.addAttachmentButton.takeIf { onScreen(it) } }!!)
            scenario.onActivity { activity -> chooser = shadowOf(activity).nextStartedActivityForResult?.intent }
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            // The chooser hands the chosen file back to the panel.
            scenario.onActivity { shadowOf(it).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked))) }

            assertEquals("POST /api/v3/customerpayments/803/attachment?organization_id=700&can_send_in_mail=false", standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST ") } })
            val stored = standIn.await { standIn.server.records["customerpayments"]!!["803"]!!.getAsJsonArray("documents")?.singleOrNull()?.asJsonObject }!!
            assertEquals("receipt-803.pdf", stored.get("file_name").asString)
            assertEquals("%PDF-1.4 cheque scan", standIn.server.files[stored.get("document_id").asString])
            // Once the app has the answer the panel shows the uploaded document, drawn (the panel scrolled to it), and still
            // offers Add; its download button fetches it from the payment.
            assertNotNull(standIn.await { panel!!.attachments?.singleOrNull()?.documentID?.takeIf { it == stored.get("document_id").asString } })
            assertEquals(listOf("receipt-803.pdf"), shown(panel!!))
            assertTrue(scrollTo(panel!!.binding!!.scrollView, panel!!.binding!!.attachmentImage))
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            shadowOf(standIn.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            scenario.onActivity { panel!!.binding!!.downloadAttachment.performClick() }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/customerpayments/803/documents/" + stored.get("document_id").asString) } })
            // The saved file is read once it is written whole.
            val saved = standIn.await { Environment.getExternalStorageDirectory().walk().firstOrNull { it.isFile && it.parentFile?.name == "Attachments" && it.name.startsWith("receipt-803") }?.readText()?.takeIf { it.isNotEmpty() } }
            assertEquals("%PDF-1.4 cheque scan", saved)

            // Add (beside the listed document) touched: a second file is uploaded and both are listed.
            val second = File(standIn.app.cacheDir, "invoice-copy.pdf").apply { writeText("%PDF-1.4 invoice copy") }
            assertTrue(scrollTo(panel!!.binding!!.scrollView, panel!!.binding!!.attachmentImage))
            touch(panel!!.binding!!.attachmentImage)
            scenario.onActivity { activity -> chooser = shadowOf(activity).nextStartedActivityForResult?.intent }
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            scenario.onActivity { shadowOf(it).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(second))) }
            val posted = standIn.await { standIn.server.requests.filter { it.startsWith("POST ") }.takeIf { it.size == 2 } }
            assertEquals("POST /api/v3/customerpayments/803/attachment?organization_id=700&can_send_in_mail=false", posted?.last())
            val documents = { standIn.server.records["customerpayments"]!!["803"]!!.getAsJsonArray("documents").map { it.asJsonObject } }
            assertEquals(listOf("receipt-803.pdf", "invoice-copy.pdf"), documents().map { it.get("file_name").asString })
            assertEquals("%PDF-1.4 invoice copy", standIn.server.files[documents()[1].get("document_id").asString])
            assertNotNull(standIn.await { panel!!.attachments?.map { it.documentID }?.takeIf { it == documents().map { d -> d.get("document_id").asString } } })
            assertEquals(listOf("receipt-803.pdf", "invoice-copy.pdf"), shown(panel!!))
            // The first, on the page shown, deleted by its delete button (touched where drawn) and the confirmation's Delete.
            assertTrue(scrollTo(panel!!.binding!!.scrollView, panel!!.binding!!.deleteAttachment))
            touch(panel!!.binding!!.deleteAttachment)
            val confirm = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? androidx.appcompat.app.AlertDialog }!!
            touch(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
            assertEquals("DELETE /api/v3/customerpayments/803/documents/${stored.get("document_id").asString}?organization_id=700", standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE ") } })
            assertEquals(listOf("invoice-copy.pdf"), standIn.await { documents().map { it.get("file_name").asString }.takeIf { it.size == 1 } })
            assertNotNull(standIn.await { panel!!.attachments?.map { it.documentID }?.takeIf { it == listOf(documents()[0].get("document_id").asString) } })
            assertEquals(listOf("invoice-copy.pdf"), shown(panel!!))

            // The panel's named Close (beside its title, above its content), touched where drawn, hides it.
            val close = details!!.binding!!.attachmentLayout.addButton
            assertEquals("Close", close.text.toString())
            touch(close)
            assertNotNull(standIn.await { details!!.binding!!.attachmentLayout.rootLayout.takeIf { it.visibility == View.GONE } })

            // On a device with a camera the add button opens the add menu instead; its "New receipt" opens the camera
            // screen (the device has storage and allowed the camera). The screen itself isn't started here: CameraX finds
            // no camera it can use on this machine, and the scanner SDK's own CameraProviderBinder fails without one.
            shadowOf(standIn.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            shadowOf(standIn.app).grantPermissions(Manifest.permission.CAMERA)
            scenario.onActivity { panel!!.binding!!.attachmentImage.performClick() }
            val menu = standIn.await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }!!
            assertEquals(standIn.app.getString(R.string.expense_receipt_new), menu.listView.adapter.getItem(0).toString())
            var camera: Intent? = null
            scenario.onActivity { activity ->
                menu.listView.performItemClick(null, 0, 0)
                camera = shadowOf(activity).nextStartedActivityForResult?.intent
            }
            assertEquals(ZFCameraViewManagerActivity::class.java.name, camera?.component?.className)
        }
    }

    /** The names the panel's pages show, once its progress has ended: the page shown has its name drawn (the panel scrolled to it). */
    private fun shown(panel: MultipleAttachmentFragment): List<String>? = standIn.await {
        panel.fragments?.takeIf { panel.binding!!.pager.isShown && it.size == panel.attachments?.size && it.all { page -> page.view != null } }
    }?.map { page -> (page.view as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) as android.widget.TextView } }?.let { names ->
        assertTrue(scrollTo(panel.binding!!.scrollView, names[panel.binding!!.pager.currentItem]))
        names.map { it.text.toString() }
    }
}
