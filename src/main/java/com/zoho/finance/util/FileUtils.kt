package com.zoho.finance.util

import android.app.Activity
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.zsm.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's local files: attachments, logos, signatures and reports are kept in named folders
 * ("Attachments", "Temporary Data" ...) of the app's own storage and handed to other apps through
 * the app's FileProvider. Copy and create functions answer the file's content URI and its path.
 *
 * Several functions keep a trailing `flags` argument: their callers pass the default-argument mask
 * of the compiled calls they were written from; it changes nothing.
 */
object FileUtils {

    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")
    private val COMPRESSIBLE_EXTENSIONS = setOf("jpg", "jpeg", "png")

    // ---- names and types ----

    /** The name the content provider shows for [uri], else the last segment of its path. */
    fun getFileName(context: Context, uri: Uri?): String = getFileName(context.contentResolver, uri)

    fun getFileName(contentResolver: ContentResolver, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            try {
                contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) cursor.getString(index)?.let { if (it.isNotEmpty()) return it }
                    }
                }
            } catch (e: Exception) {
                // falls back to the path below
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: ""
    }

    /** A new name made of [prefix] and the current time, such as signature_20240131_101500123. */
    fun getFileName(prefix: String): String =
        prefix + "_" + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())

    fun uniqueFileName(prefix: String): String = getFileName(prefix)

    fun generateFileName(prefix: String): String = getFileName(prefix)

    fun getFileNameFromUri(context: Context, uri: Uri?): String = getFileName(context, uri)

    fun getDisplayName(context: Context, uri: Uri?): String = getFileName(context, uri)

    /** The name a report's PDF is saved under: the report and today's date. */
    fun getReportBaseName(reportName: String): String =
        reportName + "_" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** The lower-case extension of a path or name, without the dot; "" when it has none. */
    fun getFileExtension(path: String?): String {
        val name = path?.substringAfterLast('/') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot < 0 || dot == name.length - 1) "" else name.substring(dot + 1).lowercase(Locale.US)
    }

    fun getExtension(path: String?): String = getFileExtension(path)

    fun getFileType(path: String?): String = getFileExtension(path)

    fun getMimeType(path: String?): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(path))

    // A value is an extension ("jpg"), a MIME type ("image/jpeg") or a path or name ("a/b.jpg").
    private fun typeOf(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        val lower = value.lowercase(Locale.US)
        if (lower.contains('/') && !lower.contains('.')) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(lower) ?: lower.substringAfter('/')
        }
        return if (lower.contains('.')) getFileExtension(lower) else lower
    }

    fun isCompressibleImage(value: String?): Boolean = typeOf(value) in COMPRESSIBLE_EXTENSIONS

    fun isImage(value: String?): Boolean = typeOf(value) in IMAGE_EXTENSIONS

    fun isImageFile(value: String?): Boolean = isImage(value)

    fun isImageType(value: String?): Boolean = isImage(value)

    fun isImageExtension(value: String?): Boolean = isImage(value)

    fun isPdfFile(value: String?): Boolean = typeOf(value) == "pdf"

    fun isZipFile(value: String?): Boolean = typeOf(value) == "zip"

    /** Files the app's own preview can show: images and PDFs. */
    fun isViewableFile(value: String?): Boolean = isImage(value) || isPdfFile(value)

    /** The icon of a file type: an image, a PDF or any other document. */
    fun getFileTypeIcon(fileType: String?): Int = when {
        isImage(fileType) -> R.drawable.ic_file_type_image
        isPdfFile(fileType) -> R.drawable.ic_file_pdf
        else -> R.drawable.ic_type_doc
    }

    fun getFileTypeResId(fileType: String?): Int = getFileTypeIcon(fileType)

    fun getFileIconRes(fileType: String?): Int = getFileTypeIcon(fileType)

    // ---- folders, files and URIs ----

    private fun authority(context: Context) = context.packageName + ".fileprovider"

    /** The app's folder [folderName] (and [subFolder] in it), made when missing. */
    fun getFolder(context: Context, folderName: String, subFolder: String? = null): File {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        var folder = File(root, folderName)
        if (!subFolder.isNullOrEmpty()) folder = File(folder, subFolder)
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    /** The content URI other apps may read [file] through; null when it is outside the app's folders. */
    fun getFileUri(file: File): Uri? {
        val context = BaseAppDelegate.instance ?: return null
        return try {
            FileProvider.getUriForFile(context, authority(context), file)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun getUriFromFile(file: File): Uri? = getFileUri(file)

    /** Makes the empty file [fileName] in the folder; answers its content URI and path. */
    fun createFile(
        folderName: String,
        fileName: String,
        context: Context,
        subFolder: String? = null,
        uri: Uri? = null,
        flags: Int = 0
    ): Pair<Uri?, String?> {
        val file = File(getFolder(context, folderName, subFolder), fileName)
        if (!file.exists()) file.createNewFile()
        return Pair(FileProvider.getUriForFile(context, authority(context), file), file.absolutePath)
    }

    fun createFileUri(folderName: String, fileName: String, context: Context, subFolder: String? = null, uri: Uri? = null, flags: Int = 0) =
        createFile(folderName, fileName, context, subFolder, uri, flags)

    fun createAttachmentFile(folderName: String, fileName: String, context: Context, subFolder: String? = null) =
        createFile(folderName, fileName, context, subFolder)

    /**
     * Copies what [uri] holds into the file [fileName] of the folder; answers the copy's content
     * URI and path, or (null, "") when it cannot be read.
     */
    fun copyToFolder(
        folderName: String,
        fileName: String?,
        context: Context,
        subFolder: String? = null,
        uri: Uri? = null,
        replace: Boolean = true
    ): Pair<Uri?, String?> {
        if (uri == null) return Pair(null, "")
        return try {
            val name = if (fileName.isNullOrEmpty()) getFileName(context, uri).substringAfterLast('/').ifEmpty { getFileName("file") } else fileName
            val target = File(getFolder(context, folderName, subFolder), name)
            if (replace || !target.exists()) {
                val input = context.contentResolver.openInputStream(uri) ?: return Pair(null, "")
                input.use { source -> FileOutputStream(target).use { source.copyTo(it) } }
            }
            Pair(FileProvider.getUriForFile(context, authority(context), target), target.absolutePath)
        } catch (e: Exception) {
            Pair(null, "")
        }
    }

    fun copyToPrivateStorage(folderName: String, fileName: String?, applicationContext: Context, uri: Uri?) =
        copyToFolder(folderName, fileName, applicationContext, null, uri)

    fun copyToAppDirectory(folderName: String, fileName: String?, context: Context, subFolder: String? = null, uri: Uri? = null, flags: Int = 0) =
        copyToFolder(folderName, fileName, context, subFolder, uri)

    fun copyToAppStorage(folderName: String, fileName: String?, context: Context, subFolder: String? = null, uri: Uri? = null, flags: Int = 0) =
        copyToFolder(folderName, fileName, context, subFolder, uri)

    fun copyAttachment(folderName: String, fileName: String?, context: Context, subFolder: String? = null, uri: Uri? = null, flags: Int = 0) =
        copyToFolder(folderName, fileName, context, subFolder, uri)

    fun copyFileToStorage(folderName: String, fileName: String?, context: Context, subFolder: String? = null, uri: Uri? = null) =
        copyToFolder(folderName, fileName, context, subFolder, uri)

    fun copyFileToFolder(folderName: String, fileName: String?, context: Context, subFolder: String? = null, uri: Uri? = null) =
        copyToFolder(folderName, fileName, context, subFolder, uri)

    fun getFileUri(folderName: String, fileName: String?, context: Context, subFolder: String? = null, uri: Uri? = null) =
        copyToFolder(folderName, fileName, context, subFolder, uri)

    fun getFileUriAndPath(folderName: String, fileName: String?, context: Context, subFolder: String? = null, uri: Uri? = null, flags: Int = 0) =
        copyToFolder(folderName, fileName, context, subFolder, uri)

    fun saveFileToAppDirectory(parentDirName: String, fileName: String?, context: Context, selectedImageUri: Uri?) =
        copyToFolder(parentDirName, fileName, context, null, selectedImageUri)

    // ---- images ----

    /** Writes [bitmap] as a JPEG of [quality] (0-100) to the file behind [localUri]. */
    @Throws(IOException::class)
    fun saveBitmap(context: Context, bitmap: Bitmap?, localUri: Uri?, quality: Int) {
        if (bitmap == null || localUri == null) return
        val output = context.contentResolver.openOutputStream(localUri, "w") ?: throw IOException("cannot write $localUri")
        output.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), it) }
    }

    @Throws(IOException::class)
    fun writeBitmap(context: Context, bitmap: Bitmap?, localUri: Uri?, quality: Int) = saveBitmap(context, bitmap, localUri, quality)

    /**
     * Rewrites the image at [filePath] (reached through [uriString]) as a JPEG of [quality]; an
     * image that cannot be decoded is left as it is.
     */
    @Throws(IOException::class)
    fun compressImage(context: Context, quality: Int, filePath: String?, uriString: String?) {
        if (filePath.isNullOrEmpty()) return
        val bitmap = BitmapFactory.decodeFile(filePath) ?: return
        val uri = if (uriString.isNullOrEmpty() || uriString == "null") Uri.fromFile(File(filePath)) else Uri.parse(uriString)
        try {
            saveBitmap(context, bitmap, uri, quality)
        } finally {
            bitmap.recycle()
        }
    }

    @Throws(IOException::class)
    fun getCompressedFilePath(context: Context, quality: Int, filePath: String?, uriString: String?): String? {
        compressImage(context, quality, filePath, uriString)
        return filePath
    }

    // ---- others ----

    /** Hands [fileUrl] to the system's downloads, saved as [fileName] in Downloads. */
    fun downloadAttachment(context: Context, fileName: String?, fileUrl: String?) {
        if (fileUrl.isNullOrEmpty()) return
        val name = fileName?.takeIf { it.isNotEmpty() } ?: Uri.parse(fileUrl).lastPathSegment ?: getFileName("file")
        val request = DownloadManager.Request(Uri.parse(fileUrl))
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)?.enqueue(request)
    }

    /** When the viewer of a previewed file returns, it may no longer read the file. */
    fun handlePreviewResult(activity: Activity?, previewPath: String?, previewFileUri: String?) {
        if (activity == null || previewFileUri.isNullOrEmpty()) return
        try {
            activity.revokeUriPermission(Uri.parse(previewFileUri), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: Exception) {
            // a URI the app never granted
        }
    }

    /** Deletes the files left in each of the app's folders named in [folders] (key -> folder name). */
    fun cleanUpFolders(context: Context, folders: Map<String, String>) {
        for (folderName in folders.values.toSet()) {
            val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, folderName)
            if (folder.isDirectory) folder.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
