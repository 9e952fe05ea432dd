/*
 * Stand-in for the app's REST server (the billing API under /api/v3/), for tests and local runs: the
 * real server can't be had. It runs in this process on 127.0.0.1 over HTTPS (a self-signed
 * certificate made with the JDK's keytool at start), keeps its records in memory and answers from
 * them in the JSON the app's parsers read: "code" (0 on success), "message" and the entity keys.
 * Point the app at it by setting the data-centre domain to `domain` (APIUtil builds
 * "https://billing.<domain>/api/v3/...") and letting the HTTP client trust it (`trust`).
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.OkHttpClient

class StandInServer : AutoCloseable {
    private val password = "standin".toCharArray()
    private val keyStore: KeyStore = createKeyStore()
    private val sslContext: SSLContext = SSLContext.getInstance("TLS").apply {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        init(keys.keyManagers, arrayOf(trustManager), null)
    }
    private val server: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(sslContext)
        createContext("/api/v3/") { exchange -> exchange.use { respond(it) } }
    }
    private val ids = AtomicLong(System.currentTimeMillis() % 1_000_000 * 1000)

    /** Records by collection path ("subscriptions", "settings/taxes" ...), each by its id, in order of creation. */
    val records: MutableMap<String, LinkedHashMap<String, JsonObject>> = LinkedHashMap()

    /** The requests answered so far, as "METHOD /path?query". */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val port: Int get() = server.address.port

    /** The data-centre domain that makes the app's URLs reach this server. */
    val domain: String get() = "localhost:$port"

    val trustManager: X509TrustManager
        get() = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()

    fun start(): StandInServer = apply { server.start() }

    override fun close() = server.stop(0)

    /** Lets a client trust this server's certificate and find "<anything>.localhost" on the loopback address. */
    fun trust(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
        .sslSocketFactory(sslContext.socketFactory, trustManager)
        .dns { host -> if (host == "localhost" || host.endsWith(".localhost")) listOf(InetAddress.getLoopbackAddress()) else Dns.SYSTEM.lookup(host) }

    /** Stores a record as a client's create (or a setting's update) would, and gives it back. */
    @Synchronized
    fun add(collection: String, json: String): JsonObject {
        val record = JsonParser.parseString(json).asJsonObject
        val segments = collection.split('/')
        if (segments[0] == "settings" && segments.size >= 2 && segments[1] !in SETTINGS_LISTS) {
            setting("PUT", collection, record)
            return records.getValue(collection).getValue("")
        }
        return create(collection, record)
    }

    private fun createKeyStore(): KeyStore {
        val dir = Files.createTempDirectory("standin").toFile()
        val file = File(dir, "standin.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "standin", "-keyalg", "EC", "-dname", "CN=localhost",
            "-ext", "SAN=dns:localhost,dns:*.localhost,ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
            "-keystore", file.path, "-storepass", String(password), "-keypass", String(password),
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "keytool failed: $output" }
        return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }.also { dir.deleteRecursively() }
    }

    /** The files the request being answered uploaded (file name, content). */
    private var uploaded: List<Pair<String, String>> = emptyList()

    /** Each organization's key pair for a gateway ("<organization_id>/<gateway name>"), made when its settings are first asked for and kept. */
    val gatewayKeys: MutableMap<String, KeyPair> = HashMap()

    /** The content of each uploaded file, by its document id; the record's documents carry only name and size. */
    val files: MutableMap<String, String> = LinkedHashMap()
    /** The fields of the url-encoded form the request being answered sent (beside its JSONString). */
    private var formFields: Map<String, String> = emptyMap()
    /** The date format of the organization the request being answered names (its dates shown in words are in it). */
    private var dateFormat = "yyyy-MM-dd"

    private fun respond(exchange: HttpExchange) {
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val path = exchange.requestURI.path.removePrefix("/api/v3/").trim('/')
        val (status, answer) = synchronized(this) {
            val answered = try {
                uploaded = Regex("name=\"[^\"]*\"; filename=\"([^\"]+)\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([\\s\\S]*?)\\r?\\n--")
                    .findAll(body).map { it.groupValues[1] to it.groupValues[2] }.toList()
                formFields = if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseQuery(body) else emptyMap()
                answer(exchange.requestMethod, path, query, sentJson(exchange.requestHeaders.getFirst("Content-Type"), body))
            } catch (e: Exception) {
                400 to result(4, e.message ?: e.toString())
            }
            // Logged once answered: whoever sees the request also sees what it stored.
            requests.add("${exchange.requestMethod} /api/v3/$path" + (exchange.requestURI.rawQuery?.let { "?$it" } ?: ""))
            answered
        }
        val pdf = status == 200 && (query["accept"] == "pdf" || query["print"] == "true")
        // A record's file fetched by its document id (".../documents/<id>"): the content uploaded for it.
        val file = synchronized(this) { files[path.substringAfter("/documents/", "")] }?.takeIf { status == 200 && exchange.requestMethod == "GET" }
        val bytes = file?.toByteArray() ?: if (pdf) pdf(answer) else Gson().toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (file != null) "application/octet-stream" else if (pdf) "application/pdf" else "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(method: String, path: String, query: Map<String, String>, sent: JsonObject?): Pair<Int, JsonObject> {
        val segments = path.split('/').filter { it.isNotEmpty() }
        if (segments.isEmpty()) return notFound(path)
        // An organization the user has no access to (stored with org_action "no_access", as the organization list
        // shows it) answers none of the requests made in it, except the list of the user's organizations.
        val organization = query["organization_id"]?.let { records["organizations"]?.get(it) }
        dateFormat = organization?.get("date_format")?.asString ?: "yyyy-MM-dd"
        if (organization?.get("org_action")?.asString == "no_access" && !(path == "organizations" && method == "GET"))
            return 403 to result(6018, "You do not have access to the organization " + organization.get("name")?.asString + ".")
        if (segments[0] == "reports" && segments.size == 2 && method == "GET") {
            SUBSCRIPTION_REPORTS[segments[1]]?.let { kept -> return 200 to subscriptionReport(query, kept) }
            if (segments[1] == "salesbycustomer") return 200 to salesByCustomer(query)
            if (segments[1] == "salesbysalesperson") return 200 to salesByCustomer(query, "salesperson_name")
            if (segments[1] == "salesbyitem") return 200 to salesByCustomer(query, "item_name")
            if (segments[1] == "expensesbycategory") return 200 to expensesByCategory(query)
            if (segments[1] in setOf("salesbyplan", "salesbyaddon", "coupons", "baddebts")) return 200 to subscriptionSales(segments[1], query)
            if (segments[1] == "paymentsreceived") return 200 to paymentsReceived(query)
            if (segments[1] == "aragingsummary") return 200 to arAging(query).apply { add("invoice", receivablesAging().get("invoice")) }
            // Customer balance summary: the balance of the invoices dated up to to_date, in all.
            if (segments[1] == "customerbalancesummary") return 200 to result(0, "success").apply {
                val asOf = query["to_date"]?.let { LocalDate.parse(it) } ?: LocalDate.now()
                addProperty("total_amount_formatted", format(records["invoices"]?.values.orEmpty()
                    .filter { (date(it, "date") ?: date(it, "created_date"))?.isAfter(asOf) != true }.sumOf { it.get("balance")?.asDouble ?: 0.0 }))
            }
            return 200 to report(segments[1], query)
        }
        if (path == "reports" && method == "GET" && query.containsKey("metrics")) return 200 to planMetrics(query)
        // A project with its tasks and users, as the timer's task list reads it.
        if (segments.size == 3 && segments[0] == "projects" && segments[2] == "tasksandusers" && method == "GET") {
            val project = records["projects"]?.get(segments[1]) ?: return notFound("projects", segments[1])
            return 200 to single("projects", project, "success")
        }
        // The running timer stopped as the time entry sent: the entry is stored under projects/timeentries.
        if (path == "projects/timeentries/timer/stop" && method == "POST") {
            val entry = create("projects/timeentries", sent ?: JsonObject())
            return 200 to result(0, "The timer has been stopped.").apply { add("time_entry", entry) }
        }
        // The portal invitation sent (again) to a contact person: the person's contact is invited to the customer portal.
        if (segments.size == 6 && segments[0] == "contacts" && segments[1] == "contactpersons" && segments.drop(3) == listOf("portal", "invite", "resend") && method == "POST") {
            val contact = records["contacts"].orEmpty().values.firstOrNull { c ->
                c.getAsJsonArray("contact_persons")?.any { it.asJsonObject.get("contact_person_id")?.asString == segments[2] } == true
            } ?: return notFound("contacts/contactpersons", segments[2])
            contact.addProperty("portal_status", "invited")
            return 200 to result(0, "The invitation has been sent.")
        }
        // A contact person deleted (request 129): taken out of its contact's contact_persons.
        if (segments.size == 3 && segments[0] == "contacts" && segments[1] == "contactpersons" && method == "DELETE") {
            val persons = records["contacts"].orEmpty().values.mapNotNull { it.getAsJsonArray("contact_persons") }
                .firstOrNull { list -> list.any { it.asJsonObject.get("contact_person_id")?.asString == segments[2] } } ?: return notFound("contacts/contactpersons", segments[2])
            persons.remove(persons.first { it.asJsonObject.get("contact_person_id")?.asString == segments[2] })
            return 200 to result(0, "The contact person has been deleted.")
        }
        // An address checked (request 689): the stand-in has no address database, so an address that names its street, city,
        // zip and country is taken as verified, any other not; the answer gives it back as the check's suggestion.
        if (path == "settings/validateaddress" && method == "POST") {
            val given = sent ?: JsonObject()
            val verified = listOf("address", "city", "zip", "country").all { given.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString?.isNotBlank() == true }
            return 200 to result(0, if (verified) "The address has been verified." else "The address could not be verified.").apply { add("data", JsonObject().apply {
                addProperty("is_verified", verified); add("street_address1", given.get("address")); add("street_address2", given.get("street2"))
                listOf("city", "state", "zip", "country").forEach { add(it, given.get(it)) } }) }
        }
        // The check's outcome kept on a contact's address (692: address_verification_status in the query).
        if (segments.size == 5 && segments[0] == "contacts" && segments[2] == "address" && segments[4] == "verify" && method == "POST") {
            val contact = records["contacts"]?.get(segments[1]) ?: return notFound("contacts", segments[1])
            val address = listOf("billing_address", "shipping_address").mapNotNull { contact.get(it)?.takeIf { a -> a.isJsonObject }?.asJsonObject }
                .firstOrNull { it.get("address_id")?.asString == segments[3] } ?: return notFound("address", segments[3])
            address.addProperty("address_verification_status", query["address_verification_status"])
            return 200 to result(0, "The address verification status has been updated.")
        }
        // A contact person: added to its contact's contact_persons, or, posted on its id, updated there.
        if (segments.size in 2..3 && segments[0] == "contacts" && segments[1] == "contactpersons" && method != "GET" && method != "DELETE") {
            return contactPerson(segments.getOrNull(2), sent ?: JsonObject())
        }
        // A store purchase to check (request 199). The check is the billing service, which the stand-in is not: the
        // purchase is kept as sent, and the plan stays unpaid.
        if (path == "settings/subscription/inapp/playstore" && method == "POST") {
            records.getOrPut(path) { LinkedHashMap() }[ids.incrementAndGet().toString()] = sent ?: JsonObject()
            return 400 to result(4, "The purchase could not be verified.")
        }
        if (path == "users/me" && method == "GET") return currentUser()
        // The e-mail the signed-in user added to the sign-in account (its iam_contact_email), after a sign-up by mobile, made the
        // user's e-mail (request 19): users/me answers it from now on, and the organization asks for no other.
        if (path == "users/me/primaryemail" && method == "POST") {
            val user = currentUser().second.getAsJsonObject("user") ?: return currentUser()
            user.add("email", user.get("iam_contact_email") ?: return 400 to result(4, "The account has no e-mail address."))
            organization?.addProperty("require_alternate_primary_email", false)
            return 200 to result(0, "The e-mail address has been added.")
        }
        // The report periods' first and last days ("ThisMonth.START" ...), as of today.
        if (path == "meta/datetemplates" && method == "GET") return 200 to result(0, "success").apply {
            add("results", JsonObject().apply {
                PERIODS.forEach { key -> period(key).let { (from, to) -> addProperty("$key.START", from.toString()); addProperty("$key.END", to.toString()) } }
            })
        }
        if (path == "organizations/meta" && method == "GET") return organizationMeta(query)
        // The organization's logo uploaded (one image file): kept by its name, and the organization has a logo from now on.
        if (path == "settings/logo/invoice" && method == "POST") {
            val (name, _) = uploaded.singleOrNull() ?: return 400 to result(4, "Choose an image for the logo.")
            organization?.addProperty("is_logo_uploaded", true); organization?.addProperty("logo_file_name", name)
            return 200 to result(0, "Your logo has been uploaded.")
        }
        // Feedback sent to support (the rating screen's): kept as sent.
        if (path == "feedback" && method == "POST") {
            create("feedback", sent ?: JsonObject())
            return 200 to result(0, "Thank you for your feedback.")
        }
        // A list's invalid transactions: the records of the entity it names whose tax automation failed.
        if (path == "dashboard/invalidtransactions" && method == "GET") return 200 to list(query.getValue("entity"), query - "entity" + ("filter_by" to "Status.TaxException"))
        // A customer's (or vendor's) statement of a period: the contact, the period and its invoices dated in it (with
        // filter_by Status.Outstanding, only those with a balance left).
        if (segments.size == 3 && segments[0] in setOf("customers", "vendors") && segments[2] == "statements" && method == "GET") {
            val contact = records["contacts"]?.get(segments[1]) ?: return notFound("contacts", segments[1])
            val from = query["from_date"]?.let { LocalDate.parse(it) } ?: LocalDate.MIN
            val to = query["to_date"]?.let { LocalDate.parse(it) } ?: LocalDate.MAX
            val invoices = records["invoices"]?.values.orEmpty().filter { invoice ->
                invoice.get("customer_id")?.asString == segments[1] && date(invoice, "date")?.let { !it.isBefore(from) && !it.isAfter(to) } == true
                    && (query["filter_by"] != "Status.Outstanding" || (invoice.get("balance")?.asDouble ?: 0.0) > 0.0)
            }
            return 200 to result(0, "success").apply { add("statement", JsonObject().apply {
                add("contact_name", contact.get("contact_name")); addProperty("from_date", query["from_date"]); addProperty("to_date", query["to_date"])
                add("invoices", JsonArray().apply { invoices.forEach { add(JsonObject().apply { listOf("invoice_number", "date", "balance").forEach { key -> add(key, it.get(key)) } }) } })
                addProperty("balance_due", format(invoices.sumOf { it.get("balance")?.asDouble ?: 0.0 }))
            }) }
        }
        // The custom buttons stored for a module ("entity" in the query names it, as their entity_type).
        if (path == "custombuttons/meta" && method == "GET") return 200 to result(0, "success").apply {
            add("custombuttons", JsonArray().apply { records["custombuttons"]?.values?.filter { it.get("entity_type")?.asString == query["entity"] }?.forEach { add(it) } })
        }
        // The countries an organization can be created in (meta/countries records); with include_signup_meta, also the
        // sign-up form's lists: the currencies (settings/currencies) and the time zones, languages and industries kept under meta/.
        if (path == "meta/countries" && method == "GET") return 200 to result(0, "success").apply {
            fun stored(collection: String) = JsonArray().apply { records[collection]?.values?.forEach { add(it) } }
            add("countries", stored("meta/countries"))
            if (query["include_signup_meta"] == "true") {
                add("currencies", stored("settings/currencies"))
                listOf("timezones", "languages", "industries").forEach { add(it, stored("meta/$it")) }
            }
        }
        // The industries a business profile picks from (meta/industries records).
        if (path == "meta/industries" && method == "GET") return 200 to result(0, "success").apply {
            add("industries", JsonArray().apply { records["meta/industries"]?.values?.forEach { add(it) } })
        }
        // The states of a country (meta/states records whose "country" is the country_code asked).
        if (path == "meta/states" && method == "GET") return 200 to result(0, "success").apply {
            add("states", JsonArray().apply { records["meta/states"]?.values?.filter { it.get("country")?.asString == query["country_code"] }?.forEach { add(it) } })
        }
        // A GSTIN looked up (415): the registration kept under gstins for the gstin asked (its business and trade names), as gstin_data.
        if (path == "gstins" && method == "GET") return 200 to result(0, "success").apply {
            add("gstin_data", records["gstins"]?.values?.firstOrNull { it.get("gstin")?.asString == query["gstin"] } ?: return notFound("gstins", query["gstin"]))
        }
        if ((path == "autocomplete/contact" || path == "autocomplete/customer") && method == "GET") return 200 to contactAutocomplete(query)
        // The items whose name holds search_text, as an item field searches them: id and text, with the rates and SKU its rows show.
        if (path == "autocomplete/product" && method == "GET") return 200 to result(0, "success").apply {
            add("results", JsonArray().apply { records["items"]?.values?.filter { it.get("name")?.asString.orEmpty().contains(query["search_text"].orEmpty(), true) }?.forEach { item ->
                add(JsonObject().apply { add("id", item.get("item_id")); add("text", item.get("name")); listOf("sku", "rate_formatted", "purchase_rate_formatted").forEach { add(it, item.get(it)) } }) } })
        }
        // The organization's users as a user picker searches them (id, text and email), as the task list's user filter lists them.
        if (path == "autocomplete/users" && method == "GET") return 200 to result(0, "success").apply {
            add("results", JsonArray().apply { records["users"]?.values?.filter { it.get("name")?.asString.orEmpty().contains(query["search_text"].orEmpty(), true) }?.forEach { user ->
                add(JsonObject().apply { add("id", user.get("user_id")); add("text", user.get("name")); add("email", user.get("email")) }) } })
        }
        // The organization's people who are no users yet (persons records: people_id, text, email), as the invite form
        // searches them; a picked one's user edit page carries the person as the user to invite.
        if (path == "autocomplete/persons" && method == "GET") return 200 to result(0, "success").apply {
            add("results", JsonArray().apply { records["persons"]?.values?.filter { it.get("text").asString.contains(query["search_text"].orEmpty(), true) }?.forEach { add(it) } })
        }
        // The active coupons (of the product asked, when one is) whose code or name holds search_text, as the subscription
        // form's coupon field searches them: each with its discount as the row shows it.
        if (path == "autocomplete/coupons" && method == "GET") return 200 to result(0, "success").apply {
            val text = query["search_text"].orEmpty()
            add("results", JsonArray().apply {
                records["coupons"]?.values?.filter { (it.get("status")?.asString ?: "active") == "active" &&
                    (query["product_id"] == null || it.get("product_id")?.asString.let { p -> p == null || p == query["product_id"] }) &&
                    (it.get("coupon_code").asString.contains(text, true) || it.get("name")?.asString.orEmpty().contains(text, true)) }?.forEach { coupon ->
                    val value = coupon.get("discount_value")?.asDouble ?: 0.0
                    add(JsonObject().apply {
                        add("id", coupon.get("coupon_code")); add("text", coupon.get("name") ?: coupon.get("coupon_code")); add("coupon_code", coupon.get("coupon_code"))
                        addProperty("discount_amount_formatted", if (coupon.get("discount_by")?.asString == "percentage") format(value) + "%" else format(value))
                    })
                }
            })
        }
        records["persons"]?.values?.firstOrNull { segments.size == 3 && segments[0] == "users" && segments[2] == "editpage" && it.get("people_id").asString == segments[1] }?.let { person ->
            return 200 to editPage("users").apply { add("user", JsonObject().apply { add("user_id", person.get("people_id")); add("name", person.get("text")); add("email", person.get("email")) }) }
        }
        // The subscription form's page (a subscription's own under its id) and the charges of a filled form.
        if (segments.size in 2..3 && segments[0] == "subscriptions" && segments[1] == "editpage" && method == "GET") {
            return 200 to subscriptionEditPage(segments.getOrNull(2)?.let { query + ("subscription_id" to it) } ?: query)
        }
        if (path == "subscriptions/estimate" && method == "POST") return 200 to subscriptionEstimate(sent ?: JsonObject())
        // A file for a file custom field (multipart): kept as a document, whose id the field's value then names.
        if (segments.size == 3 && segments[0] == "customfields" && segments[2] == "adddocument" && method == "POST") {
            val (name, content) = uploaded.singleOrNull() ?: return 400 to result(4, "Attach a file.")
            val documentId = ids.incrementAndGet().toString()
            files[documentId] = content
            return 200 to result(0, "The document has been added.").apply { add("documents", JsonObject().apply {
                addProperty("document_id", documentId); addProperty("file_name", name); addProperty("file_type", name.substringAfterLast('.', ""))
                addProperty("file_size", content.length)
            }) }
        }
        // The organization's CRM (records kept under crm/contacts, crm/accounts): a search in one module, and a CRM record imported as a customer.
        if (segments.size == 3 && segments[0] == "crm" && segments[2] == "search" && method == "GET") return 200 to crmSearch("crm/" + segments[1], query)
        if (segments.size == 4 && segments[0] == "crm" && segments[3] == "import" && method == "POST") return crmImport("crm/" + segments[1], segments[2])
        // An item's transactions of a module: the records with a line of the item.
        if (segments.size == 3 && segments[0] == "items" && segments[1] == "transactions" && method == "GET") {
            val itemId = query["item_id"]
            val fitting = records[segments[2]]?.values.orEmpty().filter { record ->
                record.getAsJsonArray("line_items")?.any { it.isJsonObject && it.asJsonObject.get("item_id")?.asString == itemId } == true
            }
            return 200 to list(segments[2], query - "item_id", fitting)
        }
        // A contact person made its contact's primary one (request 128): the contact's other persons lose the flag.
        if (segments.size == 4 && segments[0] == "contacts" && segments[1] == "contactpersons" && segments[3] == "primary" && method == "POST") {
            val personId = segments[2]
            val contact = records["contacts"].orEmpty().values.firstOrNull { c ->
                c.getAsJsonArray("contact_persons")?.any { it.asJsonObject.get("contact_person_id")?.asString == personId } == true
            } ?: return notFound("contacts/contactpersons", personId)
            contact.getAsJsonArray("contact_persons").forEach {
                it.asJsonObject.addProperty("is_primary_contact", it.asJsonObject.get("contact_person_id")?.asString == personId)
            }
            return 200 to result(0, "The contact person has been marked as primary.")
        }
        // Several records of a module in one PDF (a list's bulk print / download): those that <singular>_ids names.
        if (segments.size == 2 && segments[1] in setOf("pdf", "print") && method == "GET") {
            val ids = query["${singular(segments[0])}_ids"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
            val found = ids.mapNotNull { records[segments[0]]?.get(it) }
            if (ids.isEmpty() || found.size != ids.size) return notFound(segments[0], ids.joinToString(","))
            return 200 to result(0, "success").apply { add(segments[0], JsonArray().apply { found.forEach { add(it) } }) }
        }
        // A bulk approval step on several records (a list's multi-select): "submit" sends drafts for approval,
        // "approve" approves the ones waiting; each other record is answered as failed, with its number.
        if (segments.size == 2 && segments[1] in setOf("submit", "approve") && method == "POST") {
            val key = singular(segments[0])
            val (from, to) = if (segments[1] == "submit") "draft" to "pending_approval" else "pending_approval" to "approved"
            val failed = JsonArray()
            query["${key}_ids"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty().forEach { id ->
                val record = records[segments[0]]?.get(id)
                if (record?.get("status")?.asString == from) record.addProperty("status", to)
                else failed.add(JsonObject().apply {
                    addProperty("entity_id", id)
                    record?.get("${key}_number")?.let { add("${key}_number", it) }
                    addProperty("message", if (record == null) "The ${key} does not exist." else "The ${key} is not ${from.replace('_', ' ')}.")
                })
            }
            return 200 to result(0, "The ${key}s have been ${to.replace('_', ' ')}.").apply { add("data", JsonObject().apply { add("ids", failed) }) }
        }
        // The pages where an account of a gateway that connects through its own site (Stripe, Razorpay, Square, GoCardless) is connected.
        if (path == "settings/paymentgateways/connectdetails" && method == "GET") return 200 to result(0, "success").apply {
            add("connect_details", JsonObject().apply { listOf("stripe", "razorpay", "square", "gocardless").forEach { addProperty("${it}_connect_url", "https://$domain/connect/$it") } })
        }
        // A payment gateway's settings: the stored gateway under "payment_gateway" (an empty one when it is not set up yet)
        // with the currencies and accounts its form picks from, and the public half of the organization's key for the gateway
        // (encryption_details: RSA modulus as "key", exponent as "iv", in hex) its form's secrets are encrypted with; saved
        // (POST, PUT) under its name, as the list then shows it.
        if (segments.size == 3 && path.startsWith("settings/paymentgateways/") && method in setOf("GET", "POST", "PUT")) {
            val gateways = records.getOrPut("settings/paymentgateways") { LinkedHashMap() }
            if (method != "GET") gateways.getOrPut(segments[2]) { JsonObject() }.apply {
                sent?.entrySet()?.forEach { (key, value) -> add(key, value) }
                addProperty("gateway_name", segments[2])
            }
            return 200 to result(0, if (method == "GET") "success" else "The payment gateway has been saved.").apply {
                add("payment_gateway", gateways[segments[2]] ?: JsonObject())
                add("currencies", JsonArray().apply { records["settings/currencies"]?.values?.forEach { add(it) } })
                add("accounts", JsonArray().apply { records["chartofaccounts"]?.values?.forEach { add(it) } })
                val key = gatewayKeys.getOrPut("${query["organization_id"]}/${segments[2]}") {
                    KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
                }.public as RSAPublicKey
                add("encryption_details", JsonObject().apply { addProperty("key", key.modulus.toString(16)); addProperty("iv", key.publicExponent.toString(16)) })
            }
        }
        // The currencies an organization may add (the ISO currencies the server knows, less those it has), by code.
        if (path == "settings/currencies/supportedcurrencies" && method == "GET") return 200 to result(0, "success").apply {
            val added = records["settings/currencies"]?.values.orEmpty().map { it.get("currency_code")?.asString }
            add("supported_currencies", JsonObject().apply {
                ISO_CURRENCIES.filterKeys { it !in added }.forEach { (code, currency) -> add(code, JsonObject().apply {
                    addProperty("currency_name", currency.first); addProperty("currency_symbol", currency.second)
                    addProperty("price_precision", currency.third); addProperty("currency_format", if (currency.third == 0) "1,234,567" else "1,234,567.89")
                }) }
            })
        }
        // A tax group saved (48, new or on its id): kept with the ids of its taxes as sent ("taxes": "id,id"), and answered as
        // its form reads a group; so is the form's page of a group (47, tax_group_id).
        if (segments.size in 2..3 && segments[0] == "settings" && segments[1] == "taxgroups" && segments.getOrNull(2) != "editpage" && method == "POST") {
            val group = segments.getOrNull(2)?.let { id -> (records["settings/taxgroups"]?.get(id) ?: return notFound("settings/taxgroups", id)).apply { sent?.entrySet()?.forEach { (key, value) -> add(key, value) } } }
                ?: create("settings/taxgroups", sent ?: JsonObject())
            return (if (segments.size == 2) 201 else 200) to result(0, "The tax group has been saved.").apply { add("tax_group", taxGroup(group)) }
        }
        if (path == "settings/taxgroups/editpage" && method == "GET" && query["tax_group_id"] != null) return 200 to editPage("settings/taxgroups").apply {
            add("tax_group", taxGroup(records["settings/taxgroups"]?.get(query["tax_group_id"]) ?: return notFound("settings/taxgroups", query["tax_group_id"])))
        }
        // The items' default taxes (389, saved with 390): the organization's taxes to pick from for intra- and inter-state
        // supplies (by their tax_specification), with the chosen ones.
        if (path == "settings/defaulttaxes" && method in setOf("GET", "PUT")) {
            val stored = records.getOrPut(path) { LinkedHashMap() }.getOrPut("") { JsonObject() }
            if (method == "PUT") sent?.get("default_taxes")?.let { stored.add("default_taxes", it) }
            fun taxes(other: String) = JsonArray().apply { records["settings/taxes"]?.values?.filter { it.get("tax_specification")?.asString != other }?.forEach { add(it) } }
            return 200 to result(0, if (method == "PUT") "The default taxes have been updated." else "success").apply {
                add("intra_state_taxes", taxes("inter")); add("inter_state_taxes", taxes("intra")); add("default_taxes", stored.get("default_taxes") ?: JsonArray())
            }
        }
        // The invoices' QR code (157): kept as the invoice preferences' qr_code_details, which the preferences read back.
        if (path == "settings/preferences/invoices/qrcode" && method == "POST") {
            records.getOrPut("settings/preferences/invoices") { LinkedHashMap() }.getOrPut("") { JsonObject() }.add("qr_code_details", sent ?: JsonObject())
            return 200 to result(0, "The QR code settings have been saved.")
        }
        // The expense preferences are saved on the organization's id (request 363 names it): the organization's one set.
        if (path == "settings/preferences/expense/" + query["organization_id"] && method == "PUT") return setting(method, "settings/preferences/expense", sent)
        // The tax settings are saved on settings/taxreturns (391): kept as the tax settings the screen reads.
        if (path == "settings/taxreturns" && method == "PUT") return setting(method, "settings/taxsettings", sent)
        // The invoices a credit note's balance or a customer advance can be applied to (300): its customer's open invoices, as lines to apply to.
        if (path.startsWith("applytoinvoices/editpage/from") && method == "GET") {
            val (from, key) = if (path.endsWith("fromcustomerpayment")) "customerpayments" to "payment_id" else "creditnotes" to "creditnote_id"
            val note = records[from]?.get(query[key]) ?: return notFound(from, query[key])
            return 200 to result(0, "success").apply { add("invoices", openInvoiceLines(note.get("customer_id")?.asString)); addProperty("price_precision", 2) }
        }
        // A contact's opening balance written off (82), named by its opening_balance_invoice_id: marked written off, with the reason kept;
        // its write-off cancelled (openingbalances/{id}/writeoff/cancel): no longer written off, the reason dropped.
        if (segments.size in 3..4 && segments[0] == "openingbalances" && segments[2] == "writeoff" && segments.getOrNull(3) in setOf(null, "cancel") && method == "POST") {
            val balance = records["contacts"]?.values?.flatMap { it.getAsJsonArray("opening_balances")?.map { b -> b.asJsonObject }.orEmpty() }
                ?.firstOrNull { it.get("opening_balance_invoice_id")?.asString == segments[1] } ?: return notFound("openingbalances", segments[1])
            if (segments.size == 4) {
                balance.addProperty("has_written_off", false)
                balance.remove("write_off_reason")
                return 200 to result(0, "The write-off has been cancelled.")
            }
            balance.addProperty("has_written_off", true)
            sent?.get("reason")?.let { balance.add("write_off_reason", it) }
            return 200 to result(0, "The opening balance has been written off.")
        }
        // An announcement marked read (312, its announcement_id in the query): no longer unread in the group of the list that holds it.
        if (path == "announcements/markasread" && method == "POST") {
            val announcement = records["announcements"]?.values?.flatMap { it.getAsJsonArray("announcements")?.map { a -> a.asJsonObject }.orEmpty() }
                ?.firstOrNull { it.get("announcement_id")?.asString == query["announcement_id"] } ?: return notFound("announcements", query["announcement_id"])
            announcement.addProperty("is_unread", false)
            return 200 to result(0, "The announcement has been marked as read.")
        }
        // A mileage rate deleted by its id (263): dropped from the expense preferences' rates.
        if (path.startsWith("settings/preferences/expense/mileagerates/") && method == "DELETE") {
            val rates = records["settings/preferences/expense"]?.get("")?.get("mileage_rates")?.takeIf { it.isJsonArray }?.asJsonArray
            val rate = rates?.firstOrNull { it.isJsonObject && it.asJsonObject.get("mileage_rate_id")?.takeIf { v -> v.isJsonPrimitive }?.asString == segments.last() }
                ?: return notFound("settings/preferences/expense/mileagerates", segments.last())
            rates.remove(rate)
            return 200 to result(0, "The mileage rate has been deleted.")
        }
        // A template's edit page (the customise screen's) carries the template named by template_id, as its module keeps it.
        if (path == "settings/templates/editpage" && method == "GET") return 200 to result(0, "success").apply {
            query["template_id"]?.let { id -> templatesHolding(id)?.get(id) }?.let { add("template", it) }
        }
        // A new template (a gallery template customised and saved) joins its module's templates; it names the module in the singular.
        if (path == "settings/templates" && method == "POST")
            return 201 to result(0, "The template has been added.").apply { add("template", create(sent?.get("entity")?.asString + "s/templates", sent ?: JsonObject())) }
        // A custom field (155, 278-280, 401) is kept in its module's preferences ("settings/preferences/<entity>s"), whose custom_fields
        // the module's preference screen lists: its form's page (editpage, field_id) answers it under "customfield"; it is saved
        // (PUT; made active or inactive by the query's active) and deleted on its id.
        if (segments.size >= 3 && segments.take(3) == listOf("settings", "preferences", "customfields")) {
            if (segments.size == 3 && method == "POST") {
                val module = records.getOrPut("settings/preferences/" + sent?.get("entity")?.asString + "s") { LinkedHashMap() }.getOrPut("") { JsonObject() }
                if (!module.has("custom_fields")) module.add("custom_fields", JsonArray())
                module.getAsJsonArray("custom_fields").add((sent ?: JsonObject()).apply { addProperty("customfield_id", ids.incrementAndGet().toString()) })
                return 201 to result(0, "The custom field has been created.")
            }
            val id = if (segments.getOrNull(3) == "editpage") query["field_id"] else segments.getOrNull(3)
            val fields = records.filterKeys { it.startsWith("settings/preferences/") }.values.mapNotNull { it[""]?.get("custom_fields")?.takeIf { f -> f.isJsonArray }?.asJsonArray }
            val field = fields.flatten().firstOrNull { it.asJsonObject.get("customfield_id")?.asString == id }?.asJsonObject
            if (segments.getOrNull(3) == "editpage" && method == "GET") return 200 to editPage("settings/preferences/customfields").apply { field?.let { add("customfield", it) } }
            if (segments.size == 4 && method == "PUT") {
                (field ?: return notFound("settings/preferences/customfields", id)).apply { sent?.entrySet()?.forEach { (key, value) -> add(key, value) }; query["active"]?.let { addProperty("is_active", it.toBoolean()) } }
                return 200 to result(0, "The custom field has been updated.")
            }
            if (segments.size == 4 && method == "DELETE") {
                (field ?: return notFound("settings/preferences/customfields", id)).let { f -> fields.forEach { it.remove(f) } }
                return 200 to result(0, "The custom field has been deleted.")
            }
        }
        // A template's own paths (settings/templates/{id}...) act on its module's templates ("<module>/templates"), where
        // the template viewer reads them: updated (its name and colour), made the module's default (setasdefault), or deleted;
        // its signature (the signature sheet's: the template's "signature", with signature_url telling it has one) read or deleted.
        if (segments.size in 3..4 && segments[0] == "settings" && segments[1] == "templates")
            templatesHolding(segments[2])?.let { module ->
                if (segments.getOrNull(3) == "signature" && method == "GET")
                    return 200 to result(0, "success").apply { module[segments[2]]!!.get("signature")?.let { add("signature", it) } }
                if (segments.getOrNull(3) == "signature" && method == "DELETE") {
                    module[segments[2]]!!.apply { remove("signature"); remove("signature_url") }
                    return 200 to result(0, "The signature has been deleted.")
                }
                if (segments.size == 3 && method == "PUT") {
                    sent?.entrySet()?.forEach { (key, value) -> module[segments[2]]!!.add(key, value) }
                    return 200 to result(0, "The template has been updated.")
                }
                if (segments.size == 4 && segments[3] == "setasdefault" && method == "POST") {
                    module.values.forEach { it.addProperty("is_default", it.get("template_id")?.asString == segments[2]) }
                    return 200 to result(0, "The template has been marked as default.")
                }
                if (segments.size == 3 && method == "DELETE") {
                    module.remove(segments[2])
                    return 200 to result(0, "The template has been deleted.")
                }
            }
        val width = when {
            segments[0] == "settings" && segments.size >= 2 && segments[1] !in SETTINGS_LISTS ->
                return setting(method, if (method == "GET" && path !in SETTING_KEYS && path !in records) segments.take(2).joinToString("/") else path, sent, organization)
            segments[0] == "settings" || (segments[0] == "projects" && segments.getOrNull(1) == "timeentries") ||
                (segments[0] == "documents" && segments.getOrNull(1) == "folders") ||
                (segments[0] == "ewaybills" && segments.getOrNull(1) == "transporters") ||
                (segments[0] == "chartofaccounts" && segments.getOrNull(1) == "accounttypes") ||
                segments.getOrNull(1) == "templates" -> 2
            else -> 1
        }
        val collection = segments.take(width).joinToString("/")
        val id = segments.getOrNull(width)
        val action = segments.drop(width + 1).joinToString("/")
        if (id == "refunds" && method == "GET") return 200 to result(0, "success").apply { add("refund", refundForm(collection, query)) }
        // A module's settings page (estimates/meditpage): the module's transaction settings as settings/<module> keeps them.
        if (id == "meditpage" && method == "GET") return 200 to editPage(collection).apply {
            records["settings/$collection"]?.get("")?.let { add("transaction_settings", it) }
        }
        // An existing record's edit page carries the record ("item_id" names the item).
        if (id == "editpage") return 200 to editPage(collection).apply {
            // A clone's page ("editpage/forclone", a sales receipt's "is_clone=true") carries a copy of the record as a new one: without its id and number.
            // A sales receipt is named by "sales_receipt_id" and read by its form under "sales_receipt_details"; a retainer invoice is named by "rendaro_id", an addon by "addon_code".
            (query["${singular(collection)}_id"] ?: query["sales_receipt_id"] ?: query["rendaro_id"]?.takeIf { collection == "retainerinvoices" } ?: query["addon_code"]?.takeIf { collection == "addons" })?.let { records[collection]?.get(it) }?.let { add(if (collection == "salesreceipts") "sales_receipt_details" else singular(collection),
                if (!action.startsWith("forclone") && query["is_clone"] != "true") it else it.deepCopy().apply { remove(idKey(collection)); remove(singular(collection) + "_number"); remove("receipt_number"); remove("rendaro_number") }) }
            // A new payment's page dates it today.
            if (collection == "customerpayments" && "payment_id" !in query) getAsJsonObject("payment").addProperty("date", LocalDate.now().toString())
            // A page opened from another sales document (a quote's "fromestimate", an invoice's "frominvoice", a challan's "fromdeliverychallan") carries a copy of it as the new record: its customer and line items.
            if (action.startsWith("from") && collection != "customerpayments") mapOf("estimate_id" to "estimates", "invoice_id" to "invoices", "deliverychallan_id" to "deliverychallans").filterValues { it != collection }.forEach { (key, parent) ->
                query[key]?.let { records[parent]?.get(it) }?.let { add(singular(collection), it.deepCopy().apply { remove(idKey(parent)); remove(singular(parent) + "_number"); remove("status") }) } }
            // One opened from expenses ("fromexpenses" with expense_ids) carries their customer and a line for each: its category, its total and its id.
            if (action.startsWith("from")) query["expense_ids"]?.split(",")?.mapNotNull { records["expenses"]?.get(it) }?.takeIf { it.isNotEmpty() }?.let { expenses ->
                records["contacts"]?.get(expenses[0].get("customer_id")?.asString)?.let { add("contact", it) }
                add(singular(collection), JsonObject().apply { add("customer_id", expenses[0].get("customer_id")); add("customer_name", expenses[0].get("customer_name"))
                    add("line_items", JsonArray().apply { expenses.forEach { e -> add(JsonObject().apply { add("expense_id", e.get("expense_id")); add("name", e.get("account_name")); add("description", e.get("description"))
                        addProperty("quantity", 1); add("rate", e.get("total")); add("item_total", e.get("total")) }) } }) }) }
            // A coupon's form offers the plans and addons of its product (product_id) to apply it to, an addon's its plans.
            (if (collection == "coupons") listOf("plans", "addons") else if (collection == "addons") listOf("plans") else emptyList()).forEach { child -> add(child, JsonArray().apply {
                records[child]?.values?.filter { it.get("product_id")?.asString == query["product_id"] }?.forEach { add(it) } }) }
            // A form opened for a customer ("contact_id") carries the customer.
            query["contact_id"]?.let { records["contacts"]?.get(it) }?.let { add("contact", it) }
            // A custom module's form carries the module's fields.
            if (isCustomModule(collection)) getAsJsonObject("module_record").add("module_fields", moduleFields(collection, null))
            // A payment form opened for an invoice ("invoice_id") carries the invoice the payment is applied to, and its customer.
            query["invoice_id"]?.let { records["invoices"]?.get(it) }?.let { invoice -> getAsJsonObject("payment")?.apply { add("invoices", JsonArray().apply { add(invoice.deepCopy()) })
                add("customer_id", invoice.get("customer_id")) } }
            // One opened for a retainer invoice ("rendaro_id") carries the retainer invoice.
            query["rendaro_id"]?.let { records["retainerinvoices"]?.get(it) }?.let { getAsJsonObject("payment")?.add("rendaro", it.deepCopy()) }
            // A payment form opened for a customer alone carries the customer's open invoices, as the payment's.
            if (collection == "customerpayments" && "invoice_id" !in query) query["contact_id"]?.let { id ->
                getAsJsonObject("payment").addProperty("customer_id", id)
                getAsJsonObject("payment").add("invoices", JsonArray().apply {
                    records["invoices"]?.values?.filter { it.get("customer_id")?.asString == id && (it.get("balance")?.asDouble ?: 0.0) > 0.0 }?.forEach { add(it.deepCopy()) }
                })
            }
            // A new sales document's page (a copy of another's too) carries the number that the organisation's numbering gives it next, unless auto numbering is off.
            SALES_NUMBERS[collection]?.let { (key, _) -> getAsJsonObject(if (collection == "salesreceipts") "sales_receipt_details" else singular(collection))?.takeIf { !it.has(idKey(collection)) && !it.has(key) }
                ?.takeIf { records["settings/$collection"]?.get("")?.get("auto_generate")?.takeIf { it.isJsonPrimitive }?.asBoolean != false }?.addProperty(key, nextNumber(collection).let { it.first + it.second }) }
        }
        // The tax list holds the tax groups too (a group's row opens the group's form), and a group is deleted as a tax, by its id.
        if (collection == "settings/taxes" && id == null && method == "GET")
            return 200 to list(collection, query, records[collection]?.values.orEmpty().toList() + records["settings/taxgroups"]?.values.orEmpty().map(::groupAsTax))
        if (collection == "settings/taxes" && id != null && action.isEmpty() && method == "DELETE" && records["settings/taxgroups"]?.remove(id) != null)
            return 200 to result(0, "The tax group has been deleted.")
        // A payment link sent by SMS to the contact persons named, or by email to its customer (the query says which).
        if (collection == "paymentlinks" && action == "send" && method == "POST") {
            val record = records[collection]?.get(id) ?: return notFound(collection, id)
            val to = query["contactperson_ids"].orEmpty()
            require(query["can_send_via_sms"] != "true" || to.isNotEmpty()) { "Choose a contact person." }
            logActivity(collection, record, if (query["can_send_via_sms"] == "true") "Payment link sent through SMS to $to" else "Payment link sent by email")
            return 200 to result(0, "The payment link has been sent.")
        }
        // A sales document saved with a next step (next_action: submit, approve, a credit note's open) is stored in the status it leads to.
        if (collection in SALES_NUMBERS && action.isEmpty()) sent?.remove("next_action")?.asString?.let { NEXT_STATUSES[it] }?.let { sent.addProperty("status", it) }
        return when {
            id == null && method == "GET" -> 200 to list(collection, query)
            // A new invoice, quote or retainer invoice saved from its form ("Save as draft") is a draft; one saved with send=true ("Save and send") is sent.
            // A new credit note not saved as draft (its form sends status "draft") is open; a new delivery challan is a draft, a new recurring invoice active.
            id == null && method == "POST" -> 201 to created(collection, create(collection, (sent ?: JsonObject()).apply {
                if (collection in setOf("invoices", "estimates", "retainerinvoices") && !has("status")) addProperty("status", if (query["send"] == "true") "sent" else "draft")
                mapOf("creditnotes" to "open", "deliverychallans" to "draft", "recurringinvoices" to "active")[collection]?.takeIf { !has("status") }?.let { addProperty("status", it) } }))
            id == null -> 405 to result(5, "Method $method is not allowed on $collection")
            else -> {
                val record = records[collection]?.get(id) ?: return notFound(collection, id)
                when {
                    action.isNotEmpty() && method == "POST" -> 200 to performAction(collection, record, action, sent)
                    action.isNotEmpty() && method == "DELETE" -> removeFrom(collection, record, action)
                    // The module's template (kept under "<module>/templates") chosen for the record.
                    action.startsWith("templates/") && method == "PUT" -> {
                        val template = records["$collection/templates"]?.get(action.substringAfter('/')) ?: return notFound("$collection/templates", action.substringAfter('/'))
                        record.add("template_id", template.get("template_id")); record.add("template_name", template.get("template_name"))
                        logActivity(collection, record, "Template changed to " + template.get("template_name")?.asString)
                        200 to result(0, "The template has been updated.")
                    }
                    // A customer's stored card edited (card/{card_id}): the number sent gives its last four digits, with the expiry and gateway sent.
                    collection == "contacts" && action.startsWith("card/") && method == "PUT" -> {
                        val card = record.getAsJsonArray("cards")?.firstOrNull { it.asJsonObject.get("card_id")?.asString == action.substringAfter('/') }?.asJsonObject
                            ?: return notFound("cards", action.substringAfter('/'))
                        sent?.get("card_number")?.asString?.let { card.addProperty("last_four_digits", it.takeLast(4)) }
                        listOf("expiry_month", "expiry_year", "payment_gateway").forEach { key -> sent?.get(key)?.let { card.add(key, it) } }
                        200 to result(0, "The card has been updated.").apply { add("cards", JsonArray().apply { add(card) }) }
                    }
                    action.contains('/') && method == "PUT" && record.has(action.substringBeforeLast('/')) ->
                        updateChild(record, action, sent ?: JsonObject())
                    // A custom module record's approval step: sent for approval (a draft or a rejected one), or approved.
                    isCustomModule(collection) && action in setOf("submit", "approve", "approve/final") && method == "PUT" -> {
                        val (status, shown) = if (action == "submit") "pending_approval" to "Pending Approval" else "approved" to "Approved"
                        record.addProperty("status", status); record.addProperty("status_formatted", shown)
                        200 to result(0, if (action == "submit") "The record has been submitted for approval." else "The record has been approved.")
                    }
                    action.isNotEmpty() && method == "PUT" -> {
                        sent?.entrySet()?.forEach { (key, value) -> record.add(key, value) }
                        // A salesperson chosen by id (a subscription's) is shown under the stored salesperson's name.
                        sent?.get("salesperson_id")?.asString?.let { records["salespersons"]?.get(it) }?.let { record.add("salesperson_name", it.get("salesperson_name")) }
                        200 to single(collection, record, "${entityName(collection)} information has been updated.")
                    }
                    action.isNotEmpty() && method == "GET" -> 200 to readUnder(collection, record, action, query)
                    method == "GET" && query["showchild"] == "true" -> 200 to single(collection, withChildren(collection, record), "success")
                    // A subscription is shown with its customer (the stored contact it names), as its other-details tab reads it,
                    // and with its status in words ("non_renewing": "Non Renewing"), as its header shows it.
                    method == "GET" && collection == "subscriptions" ->
                        200 to single(collection, record.deepCopy().apply { if (!has("customer")) records["contacts"]?.get(get("customer_id")?.asString)?.let { add("customer", it.deepCopy()) }
                            get("status")?.asString?.let { addProperty("status_formatted", words(it)) } }, "success")
                    method == "GET" -> 200 to single(collection, record, "success")
                    // A customer advance applied to invoices (298 on the payment itself): each amount joins the payment's
                    // invoices, leaves the invoice's balance and the payment's unused amount.
                    collection == "customerpayments" && method == "POST" && sent?.has("invoices") == true -> {
                        val lines = record.getAsJsonArray("invoices") ?: JsonArray().also { record.add("invoices", it) }
                        sent.getAsJsonArray("invoices").forEach { line ->
                            val amount = line.asJsonObject.get("amount_applied").asString.toDouble()
                            require(amount <= (record.get("unused_amount")?.asDouble ?: 0.0)) { "The amount applied is more than the payment's unused amount." }
                            applyPayment(record, line.asJsonObject.apply { addProperty("amount_applied", amount) })
                            record.addProperty("unused_amount", record.get("unused_amount").asDouble - amount)
                            lines.add(line)
                        }
                        200 to single(collection, record, "The payment has been applied to the invoice(s).")
                    }
                    // A subscription's changes for the term's end are scheduled: kept aside, the subscription stays as it is until then.
                    collection == "subscriptions" && method == "PUT" && sent?.get("end_of_term")?.takeIf { it.isJsonPrimitive }?.asBoolean == true -> {
                        record.add("scheduled_changes", sent)
                        record.addProperty("end_of_term", true)
                        record.addProperty("subscription_change_id", ids.incrementAndGet().toString())
                        logActivity(collection, record, "Changes scheduled for the term's end")
                        200 to single(collection, record, "${entityName(collection)} information has been updated.")
                    }
                    // Some forms save an existing record with POST on its id (a tax exemption's form).
                    method == "PUT" || method == "POST" -> {
                        sent?.entrySet()?.forEach { (key, value) -> record.add(key, value) }
                        record.addProperty(idKey(collection), id)
                        if (collection == "subscriptions") subscriptionFigures(record)
                        if (collection == "coupons") couponFigures(record)
                        if (collection == "plans") priceFigures(record)
                        if (collection == "addons") addonPrice(record)
                        if (collection == "expenses") expenseFigures(record, true)
                        if (collection in SALES_NUMBERS) salesFigures(collection, record, false)
                        if (collection == "tasks") taskFigures(record)
                        if (collection == "users") userFigures(record)
                        // A contact's e-mail is its primary contact person's (one is added when it has none).
                        if (collection == "contacts") sent?.get("email")?.let { email ->
                            val persons = record.getAsJsonArray("contact_persons") ?: JsonArray().also { record.add("contact_persons", it) }
                            val primary = persons.map { it.asJsonObject }.firstOrNull { it.get("is_primary_contact")?.asBoolean == true }
                                ?: JsonObject().apply { addProperty("contact_person_id", ids.incrementAndGet().toString()); addProperty("is_primary_contact", true) }.also { persons.add(it) }
                            primary.add("email", email)
                        }
                        200 to single(collection, record, "${entityName(collection)} information has been updated.")
                    }
                    method == "DELETE" -> {
                        // A payment deleted gives each invoice it was applied to its amount back, and leaves the invoice's payments.
                        if (collection == "customerpayments") record.getAsJsonArray("invoices")?.forEach { line ->
                            records["invoices"]?.get(line.asJsonObject.get("invoice_id")?.asString)?.apply {
                                giveBack(line.asJsonObject.get("amount_applied")?.asDouble ?: 0.0)
                                getAsJsonArray("payments")?.let { paid -> paid.firstOrNull { it.asJsonObject.get("payment_id")?.asString == id }?.let(paid::remove) }
                            }
                        }
                        records[collection]?.remove(id)
                        200 to result(0, "The ${entityName(collection).lowercase()} has been deleted.")
                    }
                    else -> 405 to result(5, "Method $method is not allowed on $collection/$id")
                }
            }
        }
    }

    /**
     * The refund form of a record (a credit note, a payment): the refund named by "<record>_refund_id", or a new one,
     * dated today, of the balance left on the record named by "<record>_id", in its currency.
     */
    private fun refundForm(collection: String, query: Map<String, String>): JsonObject {
        val name = singular(collection)
        query["${name}_refund_id"]?.let { refundId ->
            return records[collection].orEmpty().values.flatMap { (it.getAsJsonArray("refunds") ?: it.getAsJsonArray("payment_refunds"))?.map { r -> r.asJsonObject }.orEmpty() }
                .firstOrNull { it.get("refund_id")?.asString == refundId } ?: throw IllegalArgumentException("Refund $refundId does not exist.")
        }
        val record = records[collection]?.get(query["${name}_id"]) ?: throw IllegalArgumentException("${entityName(collection)} ${query["${name}_id"]} does not exist.")
        return JsonObject().apply {
            addProperty("date", LocalDate.now().toString())
            listOf("currency_id", "currency_code").forEach { key -> record.get(key)?.let { add(key, it) } }
            (record.get("balance") ?: record.get("unused_amount"))?.let { add("amount", it) }
        }
    }

    /** A record with the records stored under its id (a product's plans, addons and coupons), as "showchild" asks. */
    private fun withChildren(collection: String, record: JsonObject): JsonObject = record.deepCopy().apply {
        val key = idKey(collection)
        val id = record.get(key)?.asString
        CHILDREN[collection]?.forEach { child ->
            add(child, JsonArray().apply { records[child]?.values?.filter { it.get(key)?.asString == id }?.forEach { add(it) } })
        }
    }

    private fun create(collection: String, record: JsonObject): JsonObject {
        val key = idKey(collection)
        val id = record.get(key)?.takeIf { it.isJsonPrimitive && it.asString.isNotEmpty() }?.asString ?: ids.incrementAndGet().toString()
        require(records[collection]?.containsKey(id) != true) { "${entityName(collection)} $id already exists." }
        record.addProperty(key, id)
        if (!record.has("created_date")) record.addProperty("created_date", LocalDate.now().toString())
        // A custom module's record is made by the current user.
        if (isCustomModule(collection) && !record.has("created_by")) currentUser().second.getAsJsonObject("user")?.let { record.add("created_by", it.get("name")) }
        if (collection == "subscriptions") {
            if (!record.has("status")) record.addProperty("status", "live")
            if (!record.has("activated_at") && record.get("status").asString == "live") {
                record.addProperty("activated_at", record.get("created_date").asString)
            }
            subscriptionFigures(record)
            // Numbered as its product's numbering sets (autonumber_enabled: prefix_string and next_number), else as the organisation
            // numbers subscriptions (settings/subscriptions), and named with its customer's name (its details' header shows both).
            val product = records["products"]?.get(record.get("product_id")?.takeIf { it.isJsonPrimitive }?.asString)?.takeIf { p ->
                p.get("autonumber_enabled")?.asBoolean == true && listOf("prefix_string", "next_number").none { p.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString.isNullOrBlank() } }
            val (prefix, next) = product?.let { it.get("prefix_string").asString to it.get("next_number").asString } ?: nextNumber("subscriptions", SUBSCRIPTION_PREFIX)
            number(record, "subscription_number", product ?: numbering("subscriptions"), prefix, next)
            if (!record.has("customer_name")) records["contacts"]?.get(record.get("customer_id")?.asString)?.let { record.add("customer_name", it.get("contact_name")) }
        }
        if (collection == "coupons") couponFigures(record)
        // A new product, plan, addon or coupon is active (their details offer edit, mark and delete by their status).
        if (collection in setOf("products", "plans", "addons", "coupons") && !record.has("status")) record.addProperty("status", "active")
        if (collection == "plans") priceFigures(record)
        if (collection == "addons") addonPrice(record)
        // A new organization as the server keeps one: the user's default when it is the first, with the language, date
        // format, time zone text and address fields that the form left out.
        if (collection == "organizations") {
            fun JsonObject.lacks(key: String) = get(key)?.isJsonNull != false
            if (record.lacks("is_default_org")) record.addProperty("is_default_org", records[collection].isNullOrEmpty())
            ORGANIZATION_DEFAULTS.forEach { (key, value) -> if (record.lacks(key)) record.addProperty(key, value) }
            if (record.lacks("time_zone_formatted")) record.add("time_zone_formatted", record.get("time_zone"))
            val address = record.get("address")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { record.add("address", it) }
            listOf("street_address1", "street_address2", "city", "state", "country", "zip").forEach { if (address.lacks(it)) address.addProperty(it, "") }
            // Its currency (picked on the form among the stored ones) is its base currency, with the name, symbol and precision of its code;
            // the organization carries that precision too.
            records["settings/currencies"]?.values?.firstOrNull { !record.lacks("currency_code") && it.get("currency_code") == record.get("currency_code") }?.let { base ->
                ISO_CURRENCIES[base.get("currency_code").asString]?.let { (name, symbol, precision) -> if (base.lacks("currency_name")) base.addProperty("currency_name", name)
                    if (base.lacks("currency_symbol")) base.addProperty("currency_symbol", symbol); if (base.lacks("price_precision")) base.addProperty("price_precision", precision) }
                if (record.lacks("price_precision")) record.add("price_precision", base.get("price_precision"))
                records["settings/currencies"]!!.values.forEach { it.addProperty("is_base_currency", it === base) }
            }
            // Its chart of accounts starts with the income account that plans, addons and charges are booked to (the default), an
            // expense account and a cash account, which the expense form's category and paid-through pick-lists offer (one store
            // serves every organization).
            listOf("Sales" to "income", "Office Supplies" to "expense", "Petty Cash" to "cash").forEach { (name, type) -> if (records["chartofaccounts"].orEmpty().values.none { it.get("account_type")?.asString == type })
                create("chartofaccounts", JsonObject().apply { addProperty("account_name", name); addProperty("account_type", type); if (type == "income") addProperty("is_default", true) }) }
        }
        if (collection == "settings/senderemails") {
            // A sender e-mail's domain, and its kind: a public mail host, or the organisation's own
            // domain, authenticated once it has been added under settings/emails/domains.
            val domain = record.get("email")?.asString.orEmpty().substringAfter('@').lowercase()
            val added = records["settings/emails/domains"]?.get("")?.get("domain")?.asString?.lowercase()
            record.addProperty("domain", domain)
            record.addProperty("domain_type", if (domain in PUBLIC_MAIL_DOMAINS) "public" else if (domain == added) "authenticated" else "unauthenticated")
            if (!record.has("is_verified")) record.addProperty("is_verified", false)
            if (!record.has("is_primary")) record.addProperty("is_primary", records[collection].isNullOrEmpty())
        }
        // A payment lowers the balance of each invoice it is applied to.
        if (collection == "customerpayments") record.getAsJsonArray("invoices")?.forEach { line -> applyPayment(record, line.asJsonObject) }
        if (collection == "expenses") expenseFigures(record, false)
        if (collection in SALES_NUMBERS) salesFigures(collection, record, true)
        if (collection == "tasks") taskFigures(record)
        if (collection == "users") userFigures(record)
        // A payment's amount in the server's figures (a customer's transactions list it).
        if (collection == "customerpayments" && !record.has("amount_formatted")) record.get("amount")?.let { record.addProperty("amount_formatted", format(it.asDouble)) }
        // Payments and payment links are listed with their customer's name.
        if (collection in listOf("customerpayments", "paymentlinks") && !record.has("customer_name"))
            records["contacts"]?.get(record.get("customer_id")?.asString)?.let { record.add("customer_name", it.get("contact_name")) }
        // A payment recorded (not charged online) is an offline one, listed with its mode.
        if (collection == "customerpayments") {
            if (!record.has("payment_type")) record.addProperty("payment_type", "offline")
            if (!record.has("payment_mode_formatted")) record.get("payment_mode")?.let { record.add("payment_mode_formatted", it) }
        }
        // A new payment link is numbered in turn and generated (not yet viewed or paid).
        if (collection == "paymentlinks") {
            if (!record.has("payment_link_number")) record.addProperty("payment_link_number", "PL-" + (records[collection].orEmpty().size + 1).toString().padStart(5, '0'))
            if (!record.has("status")) { record.addProperty("status", "generated"); record.addProperty("status_formatted", "Generated") }
        }
        records.getOrPut(collection) { LinkedHashMap() }[id] = record
        logActivity(collection, record, "${entityName(collection)} created")
        return record
    }

    /**
     * What a server works out on a subscription it stores or changes: the billing period of its stored plan and, when
     * it has none, its next billing (one period from its start), the current term's end (its next billing, else a
     * month from its creation, when it has none) and the applied coupon's discount (its flat value or its percentage of
     * the amount), each with its formatted form.
     */
    private fun subscriptionFigures(record: JsonObject) {
        // The card chosen by id (card_id) is shown as the subscription's card: the customer's stored card of that id.
        record.get("card_id")?.asString?.let { id -> records["contacts"]?.get(record.get("customer_id")?.asString)?.getAsJsonArray("cards")
            ?.firstOrNull { it.asJsonObject.get("card_id")?.asString == id } }?.let { record.add("card", it) }
        // Each addon line with its addon's pricing scheme and type, as a server's subscription carries them (the form's addon rows read them).
        record.getAsJsonArray("addons")?.forEach { line -> records["addons"]?.get(line.asJsonObject.get("addon_code")?.asString)?.let { addon ->
            listOf("pricing_scheme", "type").forEach { key -> addon.get(key)?.let { line.asJsonObject.add(key, it) } } } }
        // The plan's interval and unit (as the plan form saves them) repeat the subscription; the details' "Repeats" row
        // puts the formatted unit right after the interval ("1 year", "3 months").
        records["plans"]?.get(record.get("plan")?.takeIf { it.isJsonObject }?.asJsonObject?.get("plan_code")?.asString)?.let { plan ->
            val (interval, unit) = period(plan)
            record.addProperty("interval", interval); record.addProperty("interval_unit", unit)
            // Its plan's product is the subscription's (the edit form names it).
            plan.get("product_id")?.let { id -> record.add("product_id", id); records["products"]?.get(id.asString)?.let { record.add("product_name", it.get("name")) } }
            record.addProperty("interval_unit_formatted", " " + if (interval == 1) unit.removeSuffix("s") else unit)
            val start = date(record, "starts_at") ?: date(record, "activated_at") ?: LocalDate.parse(record.get("created_date").asString)
            if (!record.has("next_billing_at")) record.addProperty("next_billing_at", nextBilling(start, plan).toString())
        }
        record.get("next_billing_at")?.takeIf { it.isJsonPrimitive }?.let { record.add("next_billing_at_formatted", it) }
        if (!record.has("current_term_ends_at") && !record.has("current_term_ends_at_formatted")) record.addProperty("current_term_ends_at",
            record.get("next_billing_at")?.asString ?: LocalDate.parse(record.get("created_date").asString).plusMonths(1).toString())
        record.get("current_term_ends_at")?.asString?.let { record.addProperty("current_term_ends_at_formatted", it) }
        // The activation date as the other-details tab shows it.
        record.get("activated_at")?.let { record.add("activated_at_formatted", it) }
        // A plan sent with its price (the app's forms send code, quantity and price): the plan and addons as the details
        // show them (the stored item's name, quantity × price, total), the sub-total, and the amount less the coupon's discount.
        val items = record.get("plan")?.takeIf { it.isJsonObject && it.asJsonObject.has("price") }?.let { listOf(it.asJsonObject to records["plans"]?.get(it.asJsonObject.get("plan_code")?.asString)) +
            (record.getAsJsonArray("addons") ?: JsonArray()).map { it.asJsonObject to records["addons"]?.get(it.asJsonObject.get("addon_code")?.asString) } }
        items?.sumOf { (line, stored) ->
            if (line.get("name")?.isJsonPrimitive != true) stored?.get("name")?.let { line.add("name", it) }
            val price = line.get("price")?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
            val quantity = line.get("quantity")?.takeIf { it.isJsonPrimitive }?.asDouble ?: 1.0
            line.addProperty("quantity_formatted", if (quantity % 1.0 == 0.0) quantity.toLong().toString() else quantity.toString())
            line.addProperty("price_formatted", format(price)); line.addProperty("total", price * quantity); line.addProperty("total_formatted", format(price * quantity))
            price * quantity
        }?.let { subTotal -> record.addProperty("sub_total", subTotal); record.addProperty("sub_total_formatted", format(subTotal)); record.addProperty("amount", subTotal) }
        record.get("coupon")?.takeIf { it.isJsonObject }?.asJsonObject?.let { coupon ->
            val value = coupon.get("discount_value")?.asDouble ?: 0.0
            val amount = coupon.get("discount_amount")?.takeIf { items == null || coupon.get("discount_by")?.asString != "percentage" }?.asDouble
                ?: if (coupon.get("discount_by")?.asString == "percentage") value * (record.get("amount")?.asDouble ?: 0.0) / 100 else value
            coupon.addProperty("discount_amount", amount)
            coupon.addProperty("discount_amount_formatted", format(amount))
        }
        if (items != null) (record.get("sub_total").asDouble - (record.get("coupon")?.takeIf { it.isJsonObject }?.asJsonObject?.get("discount_amount")?.asDouble ?: 0.0)).let {
            record.addProperty("amount", it); record.addProperty("amount_formatted", format(it)) }
    }

    /** A coupon as a server words it: its type ("One Time"), its discount (a percentage with "%") and its expiry in the organization's date format. */
    private fun couponFigures(record: JsonObject) {
        record.get("type")?.asString?.let { type -> record.addProperty("type_formatted", words(type)) }
        record.get("discount_value")?.asDouble?.let { record.addProperty("discount_value_formatted", format(it) + if (record.get("discount_by")?.asString == "percentage") "%" else "") }
        dateFigure(record, "expiry_at")
        // One with no expiry or no redemption limit has them empty (the product's coupons tab reads both in its rows).
        listOf("expiry_at_formatted", "max_redemption").forEach { if (!record.has(it)) record.addProperty(it, "") }
        // The plans and addons it applies to (sent by their codes) with their names.
        listOf("plans", "addons").forEach { child -> record.getAsJsonArray(child)?.forEach { line ->
            records[child]?.get(line.asJsonObject.get(idKey(child))?.asString)?.let { line.asJsonObject.add("name", it.get("name")) } } }
    }

    /** A plan's price and setup fee in the server's figures (the product's plans tab and the plan's details show them). */
    private fun priceFigures(record: JsonObject) =
        listOf("recurring_price", "setup_fee").forEach { key -> record.get(key)?.takeIf { it.isJsonPrimitive }?.let { record.addProperty(key + "_formatted", format(it.asDouble)) } }

    /** The templates of the module ("<module>/templates") that holds the template [id]. */
    private fun templatesHolding(id: String) = records.entries.firstOrNull { (key, kept) -> key.endsWith("/templates") && id in kept }?.value

    /** An addon's price in the server's figures (the product's addons tab and the addon's details show it): that of its one price bracket, as the form sends a unit-priced addon. */
    private fun addonPrice(record: JsonObject) {
        record.getAsJsonArray("price_brackets")?.singleOrNull()?.asJsonObject?.get("price")?.takeIf { it.isJsonPrimitive }?.let { record.add("price", it); record.addProperty("price_formatted", format(it.asDouble)) }
        // Each bracket's price in the base currency (bcy_price), which the subscription form prices a picked addon from.
        record.getAsJsonArray("price_brackets")?.forEach { b -> b.asJsonObject.get("price")?.let { b.asJsonObject.add("bcy_price", it) } }
    }

    /**
     * An expense's total, date and currency code (its currency_id's, else the base currency's) in the server's figures (its details and the list show them): worked out again when it is saved, kept when given with a new one.
     * A new one with no status is unbilled when billable, else non-billable.
     */
    private fun expenseFigures(record: JsonObject, saved: Boolean) {
        if (!saved && !record.has("status")) (record.get("is_billable")?.takeIf { it.isJsonPrimitive }?.asBoolean == true).let { billable ->
            record.addProperty("status", if (billable) "unbilled" else "nonbillable"); record.addProperty("status_formatted", if (billable) "Unbilled" else "Non-Billable") }
        if (saved || !record.has("currency_code")) records["settings/currencies"].orEmpty().values.let { c -> c.firstOrNull { it.get("currency_id") == record.get("currency_id") } ?: c.firstOrNull { it.get("is_base_currency")?.asBoolean == true } }?.let { record.add("currency_code", it.get("currency_code")) }
        if (saved || !record.has("total_formatted")) record.get("total")?.takeIf { it.isJsonPrimitive }?.let { record.addProperty("total_formatted", format(it.asDouble)) }
        if (saved || record.get("date_formatted")?.takeIf { it.isJsonPrimitive }?.asString.isNullOrEmpty()) dateFigure(record, "date")
    }

    /**
     * What a server works out on a sales document it stores: a new one's number, where the form sent none, from the organisation's
     * numbering for its kind (settings/<collection>: prefix_string and next_number, which moves on once used), and from the lines sent
     * each item's total (quantity x rate less its discount, a percentage or an amount), the sub-total, the total (with the lines' taxes
     * unless inclusive, the shipping charge and the adjustment) and an invoice's, retainer invoice's or credit note's balance (less
     * what was paid of it), each with its formatted form. A new one given with its total (and its date formatted) keeps them.
     */
    private fun salesFigures(collection: String, record: JsonObject, created: Boolean) {
        fun JsonObject.amount(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
        SALES_NUMBERS[collection]?.takeIf { created }?.let { (key, _) ->
            val (prefix, next) = nextNumber(collection)
            number(record, key, numbering(collection), prefix, next)
        }
        if (!created || !record.has("date_formatted")) dateFigure(record, "date")
        if (created && record.has("total")) return
        val lines = record.getAsJsonArray("line_items")?.map { it.asJsonObject }?.filter { it.get("line_item_type")?.takeIf { t -> t.isJsonPrimitive }?.asString !in setOf("header", "subtotal") }
        if (lines.isNullOrEmpty()) return
        var tax = 0.0
        val subTotal = lines.sumOf { line ->
            val gross = (line.amount("quantity") ?: 1.0) * (line.amount("rate") ?: 0.0)
            val discount = line.get("discount")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            (gross - if (discount.endsWith("%")) gross * (discount.dropLast(1).toDoubleOrNull() ?: 0.0) / 100 else discount.toDoubleOrNull() ?: 0.0).also { amount ->
                line.addProperty("item_total", amount); line.addProperty("item_total_formatted", format(amount))
                val taxId = line.get("tax_id")?.takeIf { it.isJsonPrimitive }?.asString
                (records["settings/taxes"]?.get(taxId) ?: records["settings/taxgroups"]?.get(taxId)?.let(::groupAsTax))?.amount("tax_percentage")?.let { tax += amount * it / 100 }
            }
        }
        val inclusive = record.get("is_inclusive_tax")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        val total = subTotal + (if (inclusive) 0.0 else tax) + (record.amount("shipping_charge") ?: 0.0) + (record.amount("adjustment") ?: 0.0)
        val paid = (record.amount("total") ?: total) - (record.amount("balance") ?: record.amount("total") ?: total)
        listOf("sub_total" to subTotal, "total" to total).forEach { (key, value) -> record.addProperty(key, value); record.addProperty(key + "_formatted", format(value)) }
        if (collection in setOf("invoices", "retainerinvoices", "creditnotes")) { record.addProperty("balance", total - paid); record.addProperty("balance_formatted", format(total - paid)) }
    }

    /** A new record's number under [key], where none was sent: [prefix] and [next], which [numbering] (prefix_string, next_number) gives; its next number moves on once used. */
    private fun number(record: JsonObject, key: String, numbering: JsonObject, prefix: String, next: String) {
        if (record.get(key)?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()) record.addProperty(key, prefix + next)
        if (record.get(key).asString == prefix + next) next.toLongOrNull()?.let {
            numbering.addProperty("prefix_string", prefix); numbering.addProperty("next_number", (it + 1).toString().padStart(next.length, '0')) }
    }

    /** The organisation's numbering for a kind of record (settings/<collection>), kept from its first use. */
    private fun numbering(collection: String): JsonObject = records.getOrPut("settings/$collection") { LinkedHashMap() }.getOrPut("") { JsonObject() }

    /** The prefix and the number that the organisation's numbering for a kind of record gives next (settings/<collection>: prefix_string, next_number). */
    private fun nextNumber(collection: String, prefix: String = SALES_NUMBERS[collection]?.second.orEmpty()): Pair<String, String> = records["settings/$collection"]?.get("").let { numbering ->
        (numbering?.get("prefix_string")?.takeIf { it.isJsonPrimitive }?.asString ?: prefix) to (numbering?.get("next_number")?.takeIf { it.isJsonPrimitive }?.asString ?: "00001") }

    /**
     * A task's priority as a server keeps it: "normal" when none was chosen, and in words ("High"), as its details' header shows it;
     * and the names its details show, those of the stored user its owner_id names and of the stored contact its contact_id names.
     */
    private fun taskFigures(record: JsonObject) {
        if (record.get("priority")?.takeIf { it.isJsonPrimitive }?.asString.isNullOrEmpty()) record.addProperty("priority", "normal")
        record.addProperty("priority_formatted", record.get("priority").asString.replaceFirstChar(Char::uppercase))
        fun id(key: String) = record.get(key)?.takeIf { it.isJsonPrimitive }?.asString
        record.add("owner_name", records["users"]?.get(id("owner_id"))?.get("name"))
        record.add("contact_name", records["contacts"]?.get(id("contact_id"))?.get("contact_name"))
    }

    /**
     * A user as a server keeps one: invited until they join (an invite sends no status), with their role (the stored role of
     * their role_id, else their user_role) and status in words, as the users list's rows show them.
     */
    private fun userFigures(record: JsonObject) {
        if (record.get("status")?.takeIf { it.isJsonPrimitive }?.asString.isNullOrEmpty()) record.addProperty("status", "invited")
        (records["roles"]?.get(record.get("role_id")?.asString)?.get("role_name") ?: record.get("user_role"))?.takeIf { it.isJsonPrimitive }
            ?.let { record.addProperty("user_role_formatted", words(it.asString)) }
        record.addProperty("status_formatted", words(record.get("status").asString))
    }

    /**
     * A sales document as a server answers it (its list's rows and its details show these): its customer's name, that of the stored
     * contact its customer_id names, and its status and balance in words as they stand when it is read, so that a status or balance
     * changed since it was stored (marked as sent, paid, credited, refunded) shows.
     */
    private fun answered(collection: String, record: JsonObject): JsonObject = if (collection !in SALES_NUMBERS) record else record.deepCopy().apply {
        records["contacts"]?.get(get("customer_id")?.asString)?.get("contact_name")?.let { add("customer_name", it); add("contact_name", it) }
        get("status")?.takeIf { it.isJsonPrimitive }?.let { addProperty("status_formatted", words(it.asString)) }
        get("balance")?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.let { addProperty("balance_formatted", format(it)) }
    }

    /** A status or kind in words, as a server shows it ("partially_paid": "Partially Paid"). */
    private fun words(value: String) = value.split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) }

    /** A plan's billing period as the plan form saves it: its interval (1 when it names none) and unit ("months" when it names none). */
    private fun period(plan: JsonObject?): Pair<Int, String> =
        (plan?.get("interval")?.takeIf { it.isJsonPrimitive }?.asInt?.takeIf { it > 0 } ?: 1) to (plan?.get("interval_unit")?.takeIf { it.isJsonPrimitive }?.asString ?: "months")

    /** The day a subscription started on [start] is next billed: one period of its plan later (a month when the plan names none). */
    private fun nextBilling(start: LocalDate, plan: JsonObject?): LocalDate {
        val (interval, unit) = period(plan)
        return when (unit) { "weeks" -> start.plusWeeks(interval.toLong()); "years" -> start.plusYears(interval.toLong()); else -> start.plusMonths(interval.toLong()) }
    }

    private fun contactPerson(personId: String?, sent: JsonObject): Pair<Int, JsonObject> {
        val contacts = records["contacts"].orEmpty().values
        val contact = if (personId == null) {
            val contactId = sent.get("contact_id")?.asString ?: return 400 to result(4, "contact_id is missing.")
            records["contacts"]?.get(contactId) ?: return notFound("contacts", contactId)
        } else {
            contacts.firstOrNull { c -> c.getAsJsonArray("contact_persons")?.any { it.asJsonObject.get("contact_person_id")?.asString == personId } == true }
                ?: return notFound("contacts/contactpersons", personId)
        }
        val persons = contact.getAsJsonArray("contact_persons") ?: JsonArray().also { contact.add("contact_persons", it) }
        val person = persons.map { it.asJsonObject }.firstOrNull { personId != null && it.get("contact_person_id")?.asString == personId }
            ?: JsonObject().also { persons.add(it) }
        sent.entrySet().filter { it.key != "contact_id" }.forEach { (key, value) -> person.add(key, value) }
        person.addProperty("contact_person_id", personId ?: ids.incrementAndGet().toString())
        val message = if (personId == null) "The contactperson has been added." else "The contactperson details has been updated."
        return 200 to result(0, message).apply { add("contact_person", person) }
    }

    /** Status changes, sub-records and fields posted under a record: cancel, markasactive, notes, coupon ... */
    private fun performAction(collection: String, record: JsonObject, action: String, sent: JsonObject?): JsonObject {
        if (action == "attachment") {
            // Files uploaded to a record (multipart parts with a file name): kept among its documents, which the answer lists.
            val documents = record.getAsJsonArray("documents") ?: JsonArray().also { record.add("documents", it) }
            uploaded.forEach { (name, content) ->
                val documentId = ids.incrementAndGet().toString()
                files[documentId] = content
                documents.add(JsonObject().apply {
                    addProperty("document_id", documentId); addProperty("file_name", name); addProperty("file_size", content.length)
                })
            }
            logActivity(collection, record, "Attachment added")
            return result(0, "Your file has been attached.").apply { add("documents", documents) }
        }
        if (action == "pause" || action == "resume") return pauseOrResume(collection, record, action, sent ?: JsonObject())
        // A project cloned (projects/<id>/clone): a new project copied from it, under the name and description sent.
        if (collection == "projects" && action == "clone") return single(collection, create(collection, record.deepCopy().apply {
            sent?.entrySet()?.filter { it.value.isJsonPrimitive }?.forEach { (key, value) -> add(key, value) }; remove(idKey(collection)) }), "The project has been cloned.")
        if (collection == "organizations" && action == "join") {
            // The user joins another app's organization: from now on it is one to go to.
            record.addProperty("org_action", "goto")
            return single(collection, record, "You have joined the organization.")
        }
        // The user asks another app's organization for access (request 405): its admins decide, so nothing changes yet.
        if (collection == "organizations" && action == "import") return result(0, "Your request to access " + record.get("name")?.asString + " has been sent to its admins.")
        if (collection == "subscriptions" && action == "unbilledcharges/invoice") {
            // The subscription's unbilled charges billed now: its charge's items become an invoice of its customer, and the charge is gone.
            val chargeId = record.get("unbilled_charge_id")?.asString
            val charge = records["unbilledcharges"]?.get(chargeId) ?: throw IllegalArgumentException("There are no unbilled charges to invoice.")
            val invoice = create("invoices", JsonObject().apply {
                add("customer_id", record.get("customer_id")); add("customer_name", record.get("customer_name"))
                add("subscription_id", record.get("subscription_id"))
                addProperty("date", LocalDate.now().toString()); addProperty("status", "sent")
                add("line_items", JsonArray().apply {
                    (charge.getAsJsonArray("unbilled_charge_items") ?: JsonArray()).forEach { item ->
                        add(JsonObject().apply { add("name", item.asJsonObject.get("name")); add("item_total", item.asJsonObject.get("item_total")) })
                    }
                })
                add("total", charge.get("total")); add("balance", charge.get("total")); add("total_formatted", charge.get("total_formatted"))
            })
            records["unbilledcharges"]?.remove(chargeId)
            record.remove("unbilled_charge_id")
            logActivity(collection, record, "Unbilled charges invoiced")
            return result(0, "The invoice has been created.").apply { add("invoice", invoice) }
        }
        if (collection == "custombuttons" && action == "execute") {
            // A custom button run on the records sent (entity_ids): each one's history notes it.
            val entities = records[record.get("entity_type")?.asString + "s"]
            (sent?.getAsJsonArray("entity_ids") ?: JsonArray()).mapNotNull { entities?.get(it.asString) }.forEach {
                logActivity(record.get("entity_type").asString + "s", it, "Custom button " + record.get("name")?.asString + " executed")
            }
            return result(0, "The custom button " + record.get("name")?.asString + " has been executed.")
        }
        if (collection == "unbilledcharges") {
            // An item of the unbilled charge waived (its id), with the reason sent: the item leaves the charge and its total the charge's.
            val items = record.getAsJsonArray("unbilled_charge_items") ?: JsonArray()
            val item = items.firstOrNull { it.asJsonObject.get("unbilled_charge_item_id")?.asString == action }?.asJsonObject
                ?: throw IllegalArgumentException("Unbilled charge item $action does not exist.")
            items.remove(item)
            chargeTotals(record)
            logActivity(collection, record, "Unbilled charge item waived: " + sent?.get("reason")?.asString.orEmpty())
            return single(collection, record, "The unbilled charge has been waived.")
        }
        if (collection == "tasks" && action.startsWith("status/")) {
            // A task moved to another status ("open", "ongoing", "completed").
            record.addProperty("status", action.substringAfter('/'))
            logActivity(collection, record, "Task marked as ${action.substringAfter('/')}")
            return single(collection, record, "The task status has been changed.")
        }
        if (action.startsWith("status/")) {
            // A document's status action (void, draft, sent, open, accepted ...): the status it names; a recurring
            // invoice's stop and resume leave it stopped and active; a delivered challan marked undelivered is open again.
            val status = action.substringAfter('/').let { mapOf("stop" to "stopped", "resume" to "active", "undelivered" to "open")[it] ?: it }
            record.addProperty("status", status)
            logActivity(collection, record, "${entityName(collection)} marked as $status")
            return single(collection, record, "The ${entityName(collection).lowercase()} has been marked as $status.")
        }
        if (action == "markasprimary") {
            // One primary sender: the others lose the flag.
            records[collection]?.values?.forEach { it.addProperty("is_primary", it === record) }
            return result(0, "The e-mail address has been marked as primary.").apply { add("data", record.get(idKey(collection))) }
        }
        if (action == "resendverification") {
            return result(0, "The verification e-mail has been sent to " + record.get("email")?.asString + ".").apply { add("data", record.get(idKey(collection))) }
        }
        if (action == "hostedpage") {
            // A payment page for the record: kept among the hosted pages, its address on this server.
            val page = create("hostedpages", (sent ?: JsonObject()).deepCopy().apply { addProperty(idKey(collection), record.get(idKey(collection)).asString) })
            page.addProperty("decrypted_hosted_page_id", page.get("hostedpage_id").asString)
            page.addProperty("url", "https://billing.$domain/hostedpages/" + page.get("hostedpage_id").asString)
            // A subscription's renewal payment page is shown with the subscription (its overview offers the link).
            if (collection == "subscriptions") record.add("renewal_hosted_page", page)
            logActivity(collection, record, "Hosted page created")
            return result(0, "The hosted page has been created.").apply { add("hostedpage", page) }
        }
        if (action == "share") {
            // A share link of the record, kept on it (with its expiry) until it is turned off.
            val id = record.get(idKey(collection)).asString
            val share = JsonObject().apply {
                addProperty("share_link", "https://billing.$domain/share/$collection/$id/" + ids.incrementAndGet())
                sent?.get("expiry_time")?.let { add("expiry_time", it) }
            }
            record.add("share", share)
            logActivity(collection, record, "Share link created")
            return result(0, "The share link has been created.").apply { add("data", share) }
        }
        if (action == "whatsapp") {
            // The WhatsApp share of a record: the contact persons of its customer who take WhatsApp
            // messages, and the message templates kept under settings/whatsapp/templates.
            val persons = JsonArray()
            records["contacts"]?.get(record.get("customer_id")?.asString)?.getAsJsonArray("contact_persons")?.forEach { person ->
                val preference = person.asJsonObject.getAsJsonObject("communication_preference")
                if (preference?.get("is_whatsapp_enabled")?.asBoolean == true) persons.add(person)
            }
            val templates = JsonArray().apply { records["settings/whatsapp/templates"]?.values?.forEach { add(it) } }
            return result(0, "success").apply { add("contact_persons", persons); add("templates", templates) }
        }
        if (isMail(action)) {
            // The mail sent (the record's, its renewal payment page's, an invoice's payment reminder or a contact's payment-method request): a draft becomes sent, and the recipients are kept in the record's history.
            if (record.get("status")?.asString == "draft") record.addProperty("status", "sent")
            val to = sent?.getAsJsonArray("to_mail_ids")?.joinToString(", ") { it.asString }.orEmpty()
            logActivity(collection, record, "${entityName(collection)} emailed to $to")
            return result(0, if (collection == "contacts") "Your email has been sent." else "Your ${entityName(collection).lowercase()} has been sent.")
        }
        if (collection == "invoices" && action == "credits") {
            // Credit notes' balances used on the invoice: each amount leaves the credit note and the invoice's balance.
            sent?.getAsJsonArray("credits")?.forEach { line ->
                val note = records["creditnotes"]?.get(line.asJsonObject.get("credit_id").asString)
                    ?: throw IllegalArgumentException("Credit note " + line.asJsonObject.get("credit_id").asString + " does not exist.")
                linkCredit(note, record, line.asJsonObject.get("amount_applied").asString.toDouble())
            }
            logActivity(collection, record, "Credits applied")
            return result(0, "Credits have been applied to the invoice.")
        }
        if (collection == "creditnotes" && action == "invoices") {
            // A credit note's balance applied to invoices (298), linked on both records as an invoice's credits are.
            sent?.getAsJsonArray("invoices")?.forEach { line ->
                val invoice = records["invoices"]?.get(line.asJsonObject.get("invoice_id").asString)
                    ?: throw IllegalArgumentException("Invoice " + line.asJsonObject.get("invoice_id").asString + " does not exist.")
                linkCredit(record, invoice, line.asJsonObject.get("amount_applied").asString.toDouble())
                logActivity("invoices", invoice, "Credits applied")
            }
            return result(0, "Credits have been applied to the invoice(s).")
        }
        if (collection == "retainerinvoices" && action == "invoices") {
            // A retainer's unused amount applied to invoices (367): kept on the retainer's invoices (invoice_payment_id names
            // the link, as its Invoices tab deletes it), off each invoice's balance.
            sent?.getAsJsonArray("invoices")?.forEach { line ->
                val invoice = records["invoices"]?.get(line.asJsonObject.get("invoice_id").asString)
                    ?: throw IllegalArgumentException("Invoice " + line.asJsonObject.get("invoice_id").asString + " does not exist.")
                val amount = line.asJsonObject.get("amount_applied").asString.toDouble()
                require(amount <= unusedRetainer(record) && amount <= (invoice.get("balance")?.asDouble ?: 0.0)) { "The amount applied is more than the balance." }
                invoice.takeOff(amount)
                (record.getAsJsonArray("invoices") ?: JsonArray().also { record.add("invoices", it) }).add(JsonObject().apply {
                    add("invoice_id", invoice.get("invoice_id")); add("invoice_number", invoice.get("invoice_number"))
                    addProperty("invoice_payment_id", ids.incrementAndGet().toString()); addProperty("amount_applied", amount)
                    addProperty("amount_applied_formatted", format(amount)); addProperty("date_formatted", LocalDate.now().toString())
                })
                logActivity(collection, record, "Retainer amount applied to invoice " + invoice.get("invoice_number")?.asString)
            }
            return result(0, "The retainer amount has been applied to the invoice(s).")
        }
        if (action == "forcepay") {
            // The transaction charged to one of its customer's stored cards (card_id, payment_amount form fields): a payment of it.
            val card = records["contacts"]?.get(record.get("customer_id")?.asString)?.getAsJsonArray("cards")
                ?.firstOrNull { it.asJsonObject.get("card_id")?.asString == formFields["card_id"] }
                ?: throw IllegalArgumentException("Choose a card to charge.")
            val amount = formFields["payment_amount"]?.toDoubleOrNull() ?: throw IllegalArgumentException("Enter a valid amount.")
            val balance = (record.get("balance")?.asDouble ?: 0.0) - amount
            require(amount > 0 && balance >= 0) { "The amount is more than the balance." }
            create("customerpayments", JsonObject().apply {
                add("customer_id", record.get("customer_id")); addProperty("amount", amount); addProperty("date", LocalDate.now().toString())
                add("card_id", card.asJsonObject.get("card_id")); addProperty("payment_mode", "creditcard"); addProperty("payment_type", "online")
                add("invoices", JsonArray().apply { add(JsonObject().apply { add(idKey(collection), record.get(idKey(collection))); addProperty("amount_applied", amount) }) })
            })
            record.addProperty("balance", balance)
            record.addProperty("status", if (balance == 0.0) "paid" else "partially_paid")
            logActivity(collection, record, "Payment of $amount charged to card ending " + card.asJsonObject.get("last_four_digits")?.asString)
            return result(0, "The payment has been made.")
        }
        if (action == "whatsapp/send") {
            // The message (form fields): the template sent to the contact persons named.
            val to = formFields["contactperson_ids"].orEmpty()
            require(to.isNotEmpty() && !formFields["template_id"].isNullOrEmpty()) { "Choose a contact person and a template." }
            logActivity(collection, record, "${entityName(collection)} sent through WhatsApp to $to")
            return result(0, "The message has been sent.")
        }
        if (action == "writeoff") {
            // The record's balance is written off on the date given, with the reason kept; nothing left, it is paid.
            val form = sent ?: JsonObject()
            record.addProperty("write_off_amount", record.get("balance")?.asDouble ?: 0.0)
            record.takeOff(record.get("write_off_amount").asDouble)
            form.get("date")?.let { record.add("write_off_date", it) }
            form.get("reason")?.let { record.add("write_off_reason", it) }
            logActivity(collection, record, "Balance written off")
            return single(collection, record, "The balance has been written off.")
        }
        if (action == "writeoff/cancel") {
            // The amount written off is the record's balance again.
            record.giveBack(record.remove("write_off_amount")?.asDouble ?: 0.0)
            logActivity(collection, record, "Write-off cancelled")
            return single(collection, record, "The write-off has been cancelled.")
        }
        if (collection == "subscriptions" && action == "cancel" && sent?.get("cancel_at_end")?.takeIf { it.isJsonPrimitive }?.asBoolean == true) {
            // Cancelled at the term's end: the subscription runs until then, non-renewing, its cancellation on that day.
            record.addProperty("status", "non_renewing")
            record.add("cancellation_date", record.get("current_term_ends_at"))
            logActivity(collection, record, "Subscription set to cancel at the end of the term")
            return single(collection, record, "The subscription will be cancelled at the end of the current term.")
        }
        val status = STATUS_ACTIONS[action]
        if (status != null) {
            // A tax registration keeps its status as tax_reg_status.
            record.addProperty(if (collection == "settings/taxregistrations") "tax_reg_status" else "status", status)
            // A payment link's menu follows the status as shown.
            if (collection == "paymentlinks") record.addProperty("status_formatted", if (status == "cancelled") "Canceled" else status)
            if (collection == "users") userFigures(record)
            if (status == "cancelled") record.addProperty("cancelled_date", LocalDate.now().toString())
            // A cancelled subscription's other details show the day it was cancelled.
            if (status == "cancelled" && collection == "subscriptions") record.add("cancelled_at_formatted", record.get("cancelled_date"))
            if (status == "live" && !record.has("activated_at")) record.addProperty("activated_at", LocalDate.now().toString())
            logActivity(collection, record, "${entityName(collection)} marked as $status")
            return single(collection, record, "The ${entityName(collection).lowercase()} has been marked as $status.")
        }
        val child = sent ?: JsonObject()
        if (action.contains('/') && !action.substringBefore('/').endsWith("s")) {
            // A stored record put in a field by its id: "coupon/<coupon_code>".
            val field = action.substringBefore('/')
            val stored = records[field + "s"]?.get(action.substringAfter('/'))
                ?: throw IllegalArgumentException("${field.replaceFirstChar { it.uppercase() }} ${action.substringAfter('/')} does not exist.")
            record.add(field, stored.deepCopy())
            if (collection == "subscriptions") subscriptionFigures(record)
            logActivity(collection, record, "${field.replaceFirstChar { it.uppercase() }} ${action.substringAfter('/')} applied")
            return single(collection, record, "The $field has been applied.")
        }
        if (collection == "subscriptions" && action == "charge" && child.get("add_to_unbilled_charges")?.takeIf { it.isJsonPrimitive }?.asBoolean == true) {
            // A charge to invoice later: an item of the subscription's unbilled charges (made when it has none), which its tab lists.
            val charge = records["unbilledcharges"]?.get(record.get("unbilled_charge_id")?.asString) ?: create("unbilledcharges", JsonObject()).also {
                record.add("unbilled_charge_id", it.get("unbilled_charge_id")); record.addProperty("isUnBilledChargesApplicable", true)
            }
            val amount = child.get("amount")?.asDouble ?: 0.0
            val items = charge.getAsJsonArray("unbilled_charge_items") ?: JsonArray().also { charge.add("unbilled_charge_items", it) }
            items.add(JsonObject().apply {
                addProperty("unbilled_charge_item_id", ids.incrementAndGet().toString()); add("name", child.get("name")); addProperty("quantity_formatted", "1")
                addProperty("price_formatted", format(amount)); addProperty("item_total", amount); addProperty("item_total_formatted", format(amount))
            })
            chargeTotals(charge)
            logActivity(collection, record, "Charge added to the unbilled charges")
            return single(collection, record, "The charge has been added to the unbilled charges.")
        }
        if (collection == "subscriptions" && action == "charge") {
            // A charge to invoice now: billed at once, an invoice of the subscription's customer (its transactions list it).
            val amount = child.get("amount")?.asDouble ?: 0.0
            create("invoices", JsonObject().apply {
                add("customer_id", record.get("customer_id")); add("customer_name", record.get("customer_name")); add("subscription_id", record.get("subscription_id"))
                addProperty("date", LocalDate.now().toString()); addProperty("status", "sent")
                add("line_items", JsonArray().apply { add(JsonObject().apply { add("name", child.get("name")); add("description", child.get("description")); addProperty("item_total", amount) }) })
                listOf("total", "balance").forEach { key -> addProperty(key, amount); addProperty(key + "_formatted", format(amount)) }
            })
        }
        if (collection == "contacts" && action == "card") {
            // A card stored for the customer with the gateway sent: kept among its cards by its last four digits.
            val card = JsonObject().apply {
                addProperty("card_id", ids.incrementAndGet().toString())
                addProperty("last_four_digits", child.get("card_number")?.asString?.takeLast(4))
                listOf("expiry_month", "expiry_year", "payment_gateway").forEach { key -> child.get(key)?.let { add(key, it) } }
            }
            (record.getAsJsonArray("cards") ?: JsonArray().also { record.add("cards", it) }).add(card)
            return result(0, "The card has been added.").apply { add("cards", JsonArray().apply { add(card) }) }
        }
        if (action == "card") {
            // One of the customer's cards (by the id sent) becomes the subscription's.
            val cardId = child.get("card_id")?.asString
            val card = records["contacts"]?.get(record.get("customer_id")?.asString)?.getAsJsonArray("cards")
                ?.firstOrNull { it.asJsonObject.get("card_id")?.asString == cardId }
                ?: throw IllegalArgumentException("Card $cardId does not exist.")
            record.add("card", card.deepCopy())
            record.addProperty("card_id", cardId)
            logActivity(collection, record, "Card associated")
            return single(collection, record, "The card has been associated.")
        }
        if (collection == "subscriptions" && action == "payments") {
            // An advance payment recorded for the subscription: kept as a payment of its customer. Sent with the
            // subscription's items (its edit for the advance payment), the subscription takes them as an edit would.
            child.entrySet().filter { it.key in setOf("plan", "addons", "reference_id", "custom_fields") }.forEach { (key, value) -> record.add(key, value) }
            if (child.has("plan")) subscriptionFigures(record)
            val payment = create("customerpayments", (child.getAsJsonObject("payment") ?: JsonObject()).deepCopy().apply {
                add("customer_id", record.get("customer_id")); add("subscription_id", record.get("subscription_id"))
            })
            logActivity(collection, record, "Advance payment recorded")
            return result(0, "The payment has been recorded.").apply { add("payment", payment) }
        }
        if (action == "postpone") {
            // The next billing (in dunning, the next retry) moved to the date sent.
            record.add(if (record.get("status")?.asString == "dunning") "next_retry_at" else "next_billing_at", child.get("renewal_at"))
            if (collection == "subscriptions") subscriptionFigures(record)
            logActivity(collection, record, "Next billing date changed")
            return single(collection, record, "The next billing date has been changed.")
        }
        if (action == "billingcycles") {
            // The billing cycles left from now (-1: until cancelled).
            record.add("remaining_billing_cycles", child.get("billing_cycles"))
            logActivity(collection, record, "Billing cycles updated")
            return single(collection, record, "The billing cycles have been updated.")
        }
        if (action == "meteredbilling") {
            // Metered billing turned on or off: the flag sent is the subscription's.
            child.entrySet().forEach { (key, value) -> record.add(key, value) }
            logActivity(collection, record, "Metered billing updated")
            return single(collection, record, "Metered billing has been updated.")
        }
        if (!action.endsWith("s")) {
            record.add(action, child)
            logActivity(collection, record, "${action.replaceFirstChar { it.uppercase() }} saved")
            return single(collection, record, "The $action has been saved.")
        }
        // A payment's refund is kept where its details read it (payment_refunds), a credit note's under its refunds; on the date sent (else today), its amount as they show it.
        val refund = collection == "customerpayments" && action == "refunds"
        if (refund || collection == "creditnotes" && action == "refunds") {
            child.addProperty("date_formatted", child.get("date")?.asString ?: LocalDate.now().toString())
            child.get("amount")?.let { child.addProperty("amount_fcy_formatted", format(it.asDouble)) }
            // A credit note's refund leaves its balance (closed at 0), as a credit applied to an invoice does.
            if (!refund) child.get("amount")?.asDouble?.let { amount -> val left = (record.get("balance")?.asDouble ?: 0.0) - amount
                record.addProperty("balance", left); if (left <= 0.0) record.addProperty("status", "closed") }
        }
        // A comment is the signed-in user's, made today (the comment rows show who and when; a row with neither is still being sent).
        if (action == "comments") { currentUser().second.getAsJsonObject("user")?.let { child.add("commented_by", it.get("name")) }; child.addProperty("date", LocalDate.now().toString()); dateFigure(child, "date") }
        val list = if (refund) "payment_refunds" else action
        // A currency's rate carries its date in the organization's date format, which the rate list shows.
        if (action == "exchangerates") dateFigure(child, "effective_date")
        val children = record.getAsJsonArray(list) ?: JsonArray().also { record.add(list, it) }
        val childKey = singular(action.substringAfterLast('/')) + "_id"
        if (!child.has(childKey)) child.addProperty(childKey, ids.incrementAndGet().toString())
        children.add(child)
        logActivity(collection, record, "${singular(action.substringAfterLast('/')).replaceFirstChar { it.uppercase() }} added")
        return result(0, "success").apply { add(singular(action.substringAfterLast('/')), child) }
    }

    /** Changes the fields sent of a sub-record ("exchangerates/<id>") of a record. */
    private fun updateChild(record: JsonObject, action: String, sent: JsonObject): Pair<Int, JsonObject> {
        val childCollection = action.substringBeforeLast('/')
        val childKey = singular(childCollection) + "_id"
        val child = record.getAsJsonArray(childCollection).firstOrNull {
            it.isJsonObject && it.asJsonObject.get(childKey)?.asString == action.substringAfterLast('/')
        }?.asJsonObject ?: return 404 to result(1002, "${singular(childCollection)} ${action.substringAfterLast('/')} does not exist.")
        val before = child.get("amount")?.takeIf { childCollection == "refunds" }?.asDouble ?: 0.0
        sent.entrySet().forEach { (key, value) -> if (key != childKey) child.add(key, value) }
        if (childCollection == "exchangerates") dateFigure(child, "effective_date")
        // A credit note's refund changed shows its new amount, and gives the note's balance the difference.
        if (childCollection == "refunds") child.get("amount")?.asDouble?.let { amount -> child.addProperty("amount_fcy_formatted", format(amount))
            record.addProperty("balance", (record.get("balance")?.asDouble ?: 0.0) + before - amount) }
        return 200 to result(0, "The ${singular(childCollection)} has been updated.").apply { add(singular(childCollection), child) }
    }

    /** Removes a sub-record ("notes/<id>") or a field ("coupon") of a record. */
    private fun removeFrom(collection: String, record: JsonObject, action: String): Pair<Int, JsonObject> {
        if (action == "scheduledchanges" && record.remove("subscription_change_id") != null) {
            // The changes scheduled for the term's end are dropped: the subscription stays as it is.
            record.remove("scheduled_changes")
            record.addProperty("end_of_term", false)
            logActivity(collection, record, "Scheduled changes dropped")
            return 200 to single(collection, record, "The scheduled changes have been dropped.")
        }
        if (collection == "invoices" && action.startsWith("creditsapplied/")) {
            // A credit note's application undone: it leaves the invoice's credits, and its amount goes back to both balances.
            val link = action.substringAfter('/')
            val applied = record.getAsJsonArray("credits")?.firstOrNull { it.asJsonObject.get("creditnotes_invoice_id")?.asString == link }?.asJsonObject
                ?: return 404 to result(1002, "The credit applied does not exist.")
            unlinkCredit(records["creditnotes"]?.get(applied.get("creditnote_id").asString), record, link, applied.get("amount_applied").asDouble)
            logActivity(collection, record, "Credits applied removed")
            return 200 to result(0, "The credits applied have been deleted.")
        }
        if (collection == "creditnotes" && action.startsWith("invoices/")) {
            // The credit note's credit taken off an invoice: the link leaves both records, and its amount goes back to both balances.
            val link = action.substringAfter('/')
            val credited = record.getAsJsonArray("invoices_credited")?.firstOrNull { it.asJsonObject.get("creditnote_invoice_id")?.asString == link }?.asJsonObject
                ?: return 404 to result(1002, "The invoice credited does not exist.")
            unlinkCredit(record, records["invoices"]?.get(credited.get("invoice_id").asString), link, credited.get("amount_applied").asDouble)
            logActivity(collection, record, "Credits applied to invoice " + credited.get("invoice_number")?.asString + " removed")
            return 200 to result(0, "The credits applied have been deleted.")
        }
        if (collection == "retainerinvoices" && action.startsWith("invoices/")) {
            // The retainer's amount taken off an invoice: the link (invoice_payment_id) leaves the retainer's invoices, and its amount goes back to the invoice's balance.
            val link = action.substringAfter('/')
            val applied = record.getAsJsonArray("invoices")?.firstOrNull { it.asJsonObject.get("invoice_payment_id")?.asString == link }?.asJsonObject
                ?: return 404 to result(1002, "The invoice the retainer is applied to does not exist.")
            record.getAsJsonArray("invoices").remove(applied)
            records["invoices"]?.get(applied.get("invoice_id").asString)?.giveBack(applied.get("amount_applied").asDouble)
            logActivity(collection, record, "Retainer amount applied to invoice " + applied.get("invoice_number")?.asString + " removed")
            return 200 to result(0, "The retainer amount applied has been removed.")
        }
        if (!action.contains('/')) {
            record.remove(action) ?: return 404 to result(1002, "The ${entityName(collection).lowercase()} has no $action.")
            logActivity(collection, record, "${action.replaceFirstChar { it.uppercase() }} removed")
            return 200 to single(collection, record, "The $action has been removed.")
        }
        val childCollection = action.substringBeforeLast('/')
        val childId = action.substringAfterLast('/')
        val children = record.getAsJsonArray(childCollection) ?: return 404 to result(1002, "$childCollection does not exist.")
        val childKey = singular(childCollection) + "_id"
        val index = children.indexOfFirst { it.isJsonObject && it.asJsonObject.get(childKey)?.asString == childId }
        if (index < 0) return 404 to result(1002, "${singular(childCollection)} $childId does not exist.")
        // A credit note's refund deleted gives its amount back to the note's balance.
        if (collection == "creditnotes" && childCollection == "refunds") children[index].asJsonObject.get("amount")?.asDouble?.let {
            record.addProperty("balance", (record.get("balance")?.asDouble ?: 0.0) + it); record.addProperty("status", "open") }
        children.remove(index)
        return 200 to result(0, "The ${singular(childCollection)} has been deleted.")
    }

    /** A credit note's [amount] applied to an invoice ([record]): it leaves both balances, and the link is kept on both records. */
    private fun linkCredit(note: JsonObject, record: JsonObject, amount: Double) {
        val left = (note.get("balance")?.asDouble ?: 0.0) - amount
        require(left >= 0 && amount <= (record.get("balance")?.asDouble ?: 0.0)) { "The amount applied is more than the balance." }
        note.addProperty("balance", left)
        if (left == 0.0) note.addProperty("status", "closed")
        val link = ids.incrementAndGet().toString()
        // Kept on the invoice as its details list it (the row shows the number, amount and date; deleting it names creditnotes_invoice_id).
        (record.getAsJsonArray("credits") ?: JsonArray().also { record.add("credits", it) }).add(JsonObject().apply {
            add("creditnote_id", note.get("creditnote_id")); addProperty("creditnotes_invoice_id", link)
            add("creditnotes_number", note.get("creditnote_number")); addProperty("amount_applied", amount)
            addProperty("credited_amount", amount); addProperty("credited_amount_formatted", format(amount))
            addProperty("credited_date", LocalDate.now().toString()); addProperty("credited_date_formatted", LocalDate.now().toString())
        })
        // And on the credit note, as its details list the invoices credited (deleting one names the same link).
        (note.getAsJsonArray("invoices_credited") ?: JsonArray().also { note.add("invoices_credited", it) }).add(JsonObject().apply {
            add("invoice_id", record.get("invoice_id")); add("invoice_number", record.get("invoice_number")); addProperty("creditnote_invoice_id", link)
            addProperty("amount_applied", amount); addProperty("credited_amount_formatted", format(amount)); addProperty("date_formatted", LocalDate.now().toString())
        })
        logActivity("creditnotes", note, "Credits applied to invoice " + record.get("invoice_number")?.asString)
        record.takeOff(amount)
    }

    /** A mail action: the record's own, its renewal payment page's ("renewalhostedpages/<id>/email"), an invoice's payment reminder or a contact's payment-method request. */
    private fun isMail(action: String) = action == "email" || action == "paymentreminder" || action == "paymentmethod/email" || action.matches(Regex("renewalhostedpages/[^/]+/email"))

    /** The open invoices of a customer, as the lines a credit or a retainer is applied to. */
    private fun openInvoiceLines(customerId: String?) = JsonArray().apply {
        records["invoices"]?.values?.filter { it.get("customer_id")?.asString == customerId && (it.get("balance")?.asDouble ?: 0.0) > 0 && it.get("status")?.asString !in setOf("draft", "void") }?.forEach { invoice ->
            add(JsonObject().apply {
                add("invoice_id", invoice.get("invoice_id")); add("number", invoice.get("invoice_number")); add("date_formatted", invoice.get("date"))
                addProperty("total_formatted", format(invoice.get("total")?.asDouble ?: 0.0))
                addProperty("balance", invoice.get("balance").asDouble.toString()); addProperty("balance_formatted", format(invoice.get("balance").asDouble))
                invoice.get("location_name")?.let { add("location_name", it) }
            })
        }
    }

    /** What a retainer's payments left unused: the amount paid less the amounts applied to invoices. */
    private fun unusedRetainer(record: JsonObject) = (record.get("total")?.asDouble ?: 0.0) - (record.get("balance")?.asDouble ?: 0.0) -
        (record.getAsJsonArray("invoices")?.sumOf { it.asJsonObject.get("amount_applied")?.asDouble ?: 0.0 } ?: 0.0)

    /** A credit note's credit on an invoice removed: [link] leaves the note's invoices_credited and the invoice's credits, and [amount] goes back to both balances. */
    private fun unlinkCredit(note: JsonObject?, invoice: JsonObject?, link: String, amount: Double) {
        fun JsonObject.drop(list: String, key: String) = getAsJsonArray(list)?.let { items -> items.firstOrNull { it.asJsonObject.get(key)?.asString == link }?.let(items::remove) }
        note?.apply {
            drop("invoices_credited", "creditnote_invoice_id")
            addProperty("balance", (get("balance")?.asDouble ?: 0.0) + amount); addProperty("status", "open")
        }
        invoice?.apply {
            drop("credits", "creditnotes_invoice_id")
            giveBack(amount)
        }
    }

    /** A payment's [line] applied to the invoice it names: off the invoice's balance, and kept on the invoice as a payment of it. */
    private fun applyPayment(record: JsonObject, line: JsonObject) {
        records["invoices"]?.get(line.get("invoice_id")?.asString)?.let { invoice ->
            // The payment's line names the invoice (its details list it by number and date),
            listOf("invoice_number", "date_formatted").forEach { key -> if (!line.has(key)) line.add(key, invoice.get(if (key == "date_formatted") "date" else key)) }
            // and the amount applied to it, formatted under the name the row reads (InvoiceSummaryBinding: credited_amount_formatted).
            if (!line.has("credited_amount_formatted")) line.addProperty("credited_amount_formatted", format(line.get("amount_applied")?.asDouble ?: 0.0))
            invoice.takeOff(line.get("amount_applied")?.asDouble ?: 0.0)
            // Kept on the invoice as its details list it (the Payments tab's row shows the number, amount, date, mode and reference).
            (invoice.getAsJsonArray("payments") ?: JsonArray().also { invoice.add("payments", it) }).add(JsonObject().apply {
                add("payment_id", record.get("payment_id")); add("payment_number", record.get("payment_number")); add("reference_number", record.get("reference_number"))
                add("payment_mode", record.get("payment_mode")); add("date_formatted", record.get("date"))
                addProperty("amount_formatted", format(line.get("amount_applied")?.asDouble ?: 0.0))
            })
        }
    }

    /** An amount taken off an invoice (a credit, a retainer or a payment applied): its balance, and its status, paid once nothing is left. */
    private fun JsonObject.takeOff(amount: Double) {
        val balance = (get("balance")?.asDouble ?: 0.0) - amount
        addProperty("balance", balance); addProperty("balance_formatted", format(balance))
        addProperty("status", if (balance <= 0.0) "paid" else "partially_paid")
    }

    /** An amount taken off an invoice given back (a credit, a retainer or a payment removed): its balance and status again. */
    private fun JsonObject.giveBack(amount: Double) {
        val balance = (get("balance")?.asDouble ?: 0.0) + amount
        addProperty("balance", balance); addProperty("balance_formatted", format(balance))
        addProperty("status", if (balance == get("total")?.asDouble) "sent" else "partially_paid")
    }

    /**
     * What a GET names under a record: its edit page ("charge/editpage") with the record in it, a
     * sub-record list it holds ("comments"), or, when it holds none, the stored records of that name
     * that fit it (the coupons of its product).
     */
    private fun readUnder(collection: String, record: JsonObject, action: String, query: Map<String, String>): JsonObject {
        // A subscription as the changes scheduled for its term's end make it (109, the overview's dialog of them).
        if (collection == "subscriptions" && action == "scheduledchanges") return single(collection, record.deepCopy().apply {
            record.getAsJsonObject("scheduled_changes")?.let { changes -> changes.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) }; subscriptionFigures(this) } }, "success")
        if (action == "postpone/editpage") {
            // The dates a subscription's next billing (in dunning, its next retry) can move between: from today, now on that date.
            val next = record.get("next_billing_at")?.asString ?: LocalDate.now().toString()
            val retry = record.get("next_retry_at")?.asString ?: next
            return result(0, "success").apply { add("renewaldate", JsonObject().apply {
                addProperty("starts_at", LocalDate.now().toString()); addProperty("next_billing_at", next); addProperty("next_billing_at_formatted", next)
                addProperty("next_retry_at", retry); addProperty("next_retry_at_formatted", retry)
            }) }
        }
        // The cards a subscription (its customer's) or a customer can be charged to.
        if (action == "card/editpage") return editPage(collection).apply {
            add(singular(collection), record)
            add("cards", (if (collection == "contacts") record else records["contacts"]?.get(record.get("customer_id")?.asString))?.getAsJsonArray("cards") ?: JsonArray())
            // A new card is stored through one of the organisation's payment gateways.
            add("avs", JsonObject())
            add("payment_gateways", JsonArray().apply { records["settings/paymentgateways"]?.values?.forEach { add(it) } })
        }
        // The invoices a retainer's unused amount can be applied to (366): its customer's open invoices, with that amount.
        if (collection == "retainerinvoices" && action == "invoices/editpage") return result(0, "success").apply {
            add("invoices", openInvoiceLines(record.get("customer_id")?.asString)); addProperty("price_precision", 2)
            add("retainerinvoice", JsonObject().apply { addProperty("unused_retainer_payments_formatted", format(unusedRetainer(record))); addProperty("price_precision", 2) })
        }
        if (action.endsWith("editpage")) return editPage(collection).apply {
            add(singular(collection.substringAfterLast('/')), record)
            // A sales receipt's form reads its record under "sales_receipt_details".
            if (collection == "salesreceipts") add("sales_receipt_details", record)
        }
        // The mail of the record, of its renewal payment page (a subscription's "renewalhostedpages/<id>/email"), an invoice's payment reminder or a contact's payment-method request.
        if (isMail(action)) return result(0, "success").apply { add("data", emailDraft(collection, record, action)) }
        // The persons a record can be texted to ("sms"): its customer's contact persons, each with its SMS preference.
        if (action == "sms") return result(0, "success").apply { add("contact_persons", records["contacts"]?.get(record.get("customer_id")?.asString)?.getAsJsonArray("contact_persons") ?: JsonArray()) }
        // A contact's opening balances, as saved with the contact.
        if (collection == "contacts" && action == "openingbalances") return result(0, "success").apply {
            add("opening_balance", JsonObject().apply { add("opening_balances", record.get("opening_balances") ?: JsonArray()) })
        }
        // The files uploaded to a record (a custom module's), as its documents.
        if (action == "attachment") return result(0, "success").apply { add("documents", record.getAsJsonArray("documents") ?: JsonArray()) }
        // A gateway's advanced settings (Stripe's payment modes), as last saved on it.
        if (action == "advanced") return result(0, "success").apply { add("advanced_settings", record.get("advanced") ?: JsonObject()) }
        if (collection == "contacts" && action == "receivables/unusedcredits") {
            // The customer's open credit notes with a balance left, as lines to apply from.
            val credits = JsonArray()
            records["creditnotes"]?.values?.filter {
                it.get("customer_id")?.asString == record.get("contact_id")?.asString && (it.get("balance")?.asDouble ?: 0.0) > 0 && it.get("status")?.asString == "open"
            }?.forEach { note ->
                credits.add(JsonObject().apply {
                    addProperty("invoice_id", note.get("creditnote_id").asString)
                    addProperty("number", note.get("creditnote_number")?.asString)
                    addProperty("date_formatted", note.get("date")?.asString)
                    addProperty("total_formatted", format(note.get("total")?.asDouble ?: 0.0))
                    addProperty("balance", note.get("balance").asDouble.toString())
                    addProperty("balance_formatted", format(note.get("balance").asDouble))
                    addProperty("entity", "credit_note")
                    // The branch the credit note was made in, when the organization has branches.
                    note.get("location_name")?.let { add("location_name", it) }
                })
            }
            return result(0, "success").apply { add("data", JsonObject().apply { add("invoices", credits); addProperty("price_precision", 2) }) }
        }
        if (action == "activities") {
            return result(0, "success").apply { add(action, history["$collection/" + record.get(idKey(collection)).asString] ?: JsonArray()) }
        }
        record.getAsJsonArray(action)?.let { children ->
            return result(0, "success").apply { add(LIST_KEYS[action] ?: action, children) }
        }
        val productId = record.get("product_id")?.takeIf { it.isJsonPrimitive }?.asString
        val fitting = (records[action]?.values ?: emptyList<JsonObject>()).filter { stored ->
            (stored.get("status")?.asString ?: "active") == "active" &&
                (productId == null || stored.get("product_id")?.asString.let { it == null || it == productId })
        }
        return list(action, query, fitting)
    }

    /**
     * The mail drafted for a record (request 541): the organisation's sender e-mails (the primary one
     * chosen), the contact persons of the record's customer that have an e-mail (the primary one
     * chosen), and a subject and body naming the record.
     */
    private fun emailDraft(collection: String, record: JsonObject, action: String): JsonObject = JsonObject().apply {
        fun person(email: String?, name: String?, selected: Boolean) = JsonObject().apply {
            addProperty("email", email); addProperty("first_name", name); addProperty("selected", selected)
        }
        add("from_emails", JsonArray().apply {
            records["settings/senderemails"]?.values?.forEach { add(person(it.get("email")?.asString, it.get("name")?.asString, it.get("is_primary")?.asBoolean == true)) }
        })
        add("to_contacts", JsonArray().apply {
            records["contacts"]?.get((record.get("customer_id") ?: record.get("contact_id"))?.asString)?.getAsJsonArray("contact_persons")?.map { it.asJsonObject }
                ?.filter { !it.get("email")?.asString.isNullOrEmpty() }
                ?.forEach { add(person(it.get("email").asString, it.get("first_name")?.asString, it.get("is_primary_contact")?.asBoolean == true)) }
        })
        // A contact's own mail, or its payment-method request, names no document: it greets the contact.
        if (collection == "contacts") return@apply run { addProperty("subject", if (action == "paymentmethod/email") "Request for payment method" else ""); addProperty("body", "Dear ${record.get("contact_name")?.asString.orEmpty()},") }
        val number = record.entrySet().firstOrNull { it.key.endsWith("_number") }?.value?.asString.orEmpty()
        addProperty("subject", "${entityName(collection)} - $number")
        addProperty("body", "Dear ${record.get("customer_name")?.asString.orEmpty()}, please find ${entityName(collection).lowercase()} $number for " +
            (record.get("total_formatted")?.asString ?: format(record.get("total")?.asDouble ?: 0.0)) + " attached.")
    }

    /**
     * A subscription metric (signups, activations, cancellations, customers) by plan: one row a
     * plan with its count of the stored subscriptions, within from_date and to_date when given.
     */
    private fun planMetrics(query: Map<String, String>): JsonObject {
        val metric = query.getValue("metrics")
        val field = PLAN_METRIC_DATES[metric] ?: throw IllegalArgumentException("There is no metric $metric.")
        val from = query["from_date"]?.let { LocalDate.parse(it.take(10)) }
        val to = query["to_date"]?.let { LocalDate.parse(it.take(10)) }
        val counted = (records["subscriptions"]?.values ?: emptyList<JsonObject>()).filter { sub ->
            val day = date(sub, field) ?: return@filter false
            (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
        }
        // A subscription names its plan at the top, or in its plan (as the app saves it).
        fun planOf(sub: JsonObject, key: String) = sub.get("plan_$key")?.asString ?: sub.getAsJsonObject("plan")?.get(if (key == "code") "plan_code" else key)?.asString
        val rows = counted.groupBy { planOf(it, "code") ?: "" }.map { (plan, subs) ->
            val count = if (metric == "customers") subs.mapNotNull { it.get("customer_id")?.asString }.toSet().size else subs.size
            JsonObject().apply {
                addProperty("plan_code", plan)
                addProperty("plan_name", planOf(subs.first(), "name") ?: plan)
                addProperty("count", count)
                addProperty("count_formatted", count.toString())
            }
        }
        return list("data", query.filterKeys { it in PAGING_KEYS }, rows)
    }

    /** What happened to each record ("collection/id"), newest first: the record's "activities". */
    private val history: MutableMap<String, JsonArray> = HashMap()

    private fun logActivity(collection: String, record: JsonObject, description: String) {
        val key = "$collection/" + record.get(idKey(collection))?.asString
        val now = java.time.LocalDateTime.now().withNano(0)
        val entry = JsonObject().apply {
            addProperty("activity_id", ids.incrementAndGet().toString())
            addProperty("description", description)
            addProperty("activity_time", now.toString())
            addProperty("activity_time_formatted", now.toString().replace('T', ' '))
        }
        history[key] = JsonArray().apply { add(entry); history[key]?.forEach { add(it) } }
    }

    /** An unbilled charge's totals (sub_total, total and their shown forms): the sum of its items. */
    private fun chargeTotals(charge: JsonObject) {
        val total = (charge.getAsJsonArray("unbilled_charge_items") ?: JsonArray()).sumOf { it.asJsonObject.get("item_total")?.asDouble ?: 0.0 }
        listOf("sub_total", "total").forEach { key -> charge.addProperty(key, total); charge.addProperty(key + "_formatted", format(total)) }
    }

    /** Pauses or resumes a subscription on the date sent (pause_at / resume_at): from it when it lies ahead, else now; with no date (the sheet's "delete schedule") the scheduled pause or resume is dropped. */
    private fun pauseOrResume(collection: String, record: JsonObject, action: String, sent: JsonObject): JsonObject {
        val today = LocalDate.now()
        val pauseAt = date(sent, "pause_at")
        val resumeAt = date(sent, "resume_at")
        sent.get("reason")?.let { record.add("pause_reason", it) }
        // No date at all (the pause sheet's "delete schedule"): the scheduled pause, or the scheduled resume, is dropped.
        val unschedule = if (action == "pause") pauseAt == null else resumeAt == null
        if (unschedule) {
            if (action == "pause") record.remove("pause_date")
            record.remove("resume_date")
        } else if (action == "pause") {
            if (pauseAt != null && pauseAt.isAfter(today)) record.addProperty("pause_date", pauseAt.toString())
            else record.addProperty("status", "paused")
            resumeAt?.let { record.addProperty("resume_date", it.toString()) }
        } else if (resumeAt != null && resumeAt.isAfter(today)) {
            record.addProperty("resume_date", resumeAt.toString())
        } else {
            record.addProperty("status", "live")
            record.remove("pause_date")
            record.remove("resume_date")
        }
        // The dates as the screens show them: the pause sheet's schedule note and the other-details rows.
        listOf("pause_date", "resume_date").forEach { key -> record.get(key)?.let { record.add(key + "_formatted", it) } ?: record.remove(key + "_formatted") }
        if (unschedule) {
            logActivity(collection, record, if (action == "pause") "Pause schedule removed" else "Resume schedule removed")
            return single(collection, record, "The ${if (action == "pause") "pause" else "resume"} schedule has been removed.")
        }
        val done = if (action == "pause") "paused" else "resumed"
        logActivity(collection, record, "${entityName(collection)} $done" + (if (action == "pause") pauseAt else resumeAt)?.let { " from $it" }.orEmpty())
        return single(collection, record, "The ${entityName(collection).lowercase()} has been $done.")
    }

    /**
     * Subscription record reports: the stored subscriptions that the report keeps, sorted by the
     * query's sort_column (D newest first), paged like a list.
     */
    private fun subscriptionReport(query: Map<String, String>, kept: (JsonObject) -> Boolean): JsonObject {
        val column = query["sort_column"] ?: "created_at"
        // The filter sheet's status ("Status.Live", "Status.NonRenewing" ...; Status.All keeps them all).
        val status = query["status_filter"]?.substringAfter('.')?.lowercase()?.takeIf { it != "all" }
        val sorted = (records["subscriptions"]?.values ?: emptyList<JsonObject>()).filter(kept)
            .filter { status == null || it.get("status")?.asString?.replace("_", "") == status }
            .sortedBy { it.get(column)?.takeIf { value -> value.isJsonPrimitive }?.asString ?: "" }
            .let { if (query["sort_order"] == "A") it else it.reversed() }
        // A filter_by other than a status (ScheduledCancelDate.CustomDate) names the report's own rule.
        return list("subscriptions", query.filterNot { (key, value) -> key == "filter_by" && !value.startsWith("Status.") }, sorted)
    }

    /** A collection's list; records holding the sort_column are ordered by it (sort_order "A"/"ascending" first to last). */
    private fun list(collection: String, query: Map<String, String>): JsonObject {
        val stored = (records[collection]?.values ?: emptyList<JsonObject>()).toList()
        val column = query["sort_column"]?.takeIf { key -> stored.any { it.get(key)?.isJsonPrimitive == true } }
            ?: return list(collection, query, stored)
        val sorted = stored.sortedBy { it.get(column)?.takeIf { value -> value.isJsonPrimitive }?.asString ?: "" }
        return list(collection, query, if (query["sort_order"] in setOf("A", "ascending")) sorted else sorted.reversed())
    }

    private fun list(collection: String, query: Map<String, String>, source: List<JsonObject>): JsonObject {
        val page = query["page"]?.toIntOrNull() ?: 1
        val perPage = query["per_page"]?.toIntOrNull() ?: 200
        val all = source.filter { matches(it, query) }
        val items = all.drop((page - 1) * perPage).take(perPage)
        return result(0, "success").apply {
            add(listKey(collection), JsonArray().apply { items.forEach { add(answered(collection, it)) } })
            add("page_context", JsonObject().apply {
                addProperty("page", page)
                addProperty("per_page", perPage)
                addProperty("has_more_page", all.size > page * perPage)
                addProperty("total", all.size)
                addProperty("applied_filter", query["filter_by"] ?: "Status.All")
                addProperty("sort_column", query["sort_column"] ?: "created_time")
                addProperty("sort_order", query["sort_order"] ?: "D")
            })
        }
    }

    /** Filters a list by the query: filter_by "Status.X" (or "PaymentType.X", on payment_type, or "TransactionDate.X"), search_text, and any field given by its name. */
    private fun matches(record: JsonObject, query: Map<String, String>): Boolean = query.all { (key, value) ->
        when {
            // A document list by its date (the e-way bills'): a period, or CustomDate with from_date and to_date.
            key == "filter_by" && value.startsWith("TransactionDate.") -> value.substringAfter('.').let { period ->
                val (from, to) = if (period == "CustomDate") LocalDate.parse(query.getValue("from_date")) to LocalDate.parse(query.getValue("to_date")) else period(period)
                (date(record, "entity_date") ?: date(record, "date"))?.let { !it.isBefore(from) && !it.isAfter(to) } == true
            }
            // No filter chosen (an empty filter_by, or the e-way bills' empty type and status): all the records.
            value.isEmpty() -> true
            key == "filter_by" -> value.substringAfter('.').lowercase().let { it == "all" || record.get(if (value.startsWith("PaymentType.")) "payment_type" else "status")?.asString?.lowercase() == it ||
                it == "unpaid" && record.get("status")?.asString?.lowercase() in setOf("sent", "overdue", "partially_paid") }
            key == "search_text" -> record.entrySet().any { it.value.isJsonPrimitive && it.value.asString.contains(value, ignoreCase = true) }
            // A task tied to a document keeps it as related_entity_type/related_entity_id (as the task form sends them).
            (key == "entity_type" || key == "entity_id") && record.has("related_$key") -> record.get("related_$key").asString == value
            key in PAGING_KEYS || !record.has(key) -> true
            else -> record.get(key).let { it.isJsonPrimitive && it.asString == value }
        }
    }

    /** A tax group as its form reads it: the organisation's taxes, those of the group (its "taxes" ids) selected. */
    private fun taxGroup(group: JsonObject): JsonObject = group.deepCopy().apply {
        val chosen = group.get("taxes")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty().split(',')
        add("taxes", JsonArray().apply { records["settings/taxes"]?.values?.forEach { add(it.deepCopy().apply { addProperty("is_selected", get("tax_id")?.asString in chosen) }) } })
    }

    /** A tax group as the tax list shows it: a tax of type "tax_group" under the group's id, its name and its taxes' rates summed. */
    private fun groupAsTax(group: JsonObject) = JsonObject().apply {
        add("tax_id", group.get("tax_group_id")); add("tax_name", group.get("tax_group_name")); addProperty("tax_type", "tax_group")
        addProperty("tax_percentage", taxGroup(group).getAsJsonArray("taxes").map { it.asJsonObject }.filter { it.get("is_selected").asBoolean }.sumOf { it.get("tax_percentage")?.asDouble ?: 0.0 })
    }

    private fun editPage(collection: String): JsonObject = result(0, "success").apply {
        // The organisation's accounts of the given types, which the forms offer to book to.
        fun accountsOf(vararg types: String) = JsonArray().apply {
            records["chartofaccounts"]?.values.orEmpty().filter { it.get("account_type")?.asString in types }.forEach { add(it) }
        }
        add(singular(collection.substringAfterLast('/')), JsonObject())
        // A sales receipt's form reads its record under "sales_receipt_details".
        if (collection == "salesreceipts") add("sales_receipt_details", JsonObject())
        // A new recurring invoice repeats weekly (the form's first recurrence) until one is picked; the page offers the periods of a custom recurrence.
        if (collection == "recurringinvoices") { getAsJsonObject("recurring_invoice").apply { addProperty("recurrence_frequency", "weeks"); addProperty("repeat_every", "1") }
            add("recurrence_frequencies", JsonArray().apply { listOf("days" to "Day(s)", "weeks" to "Week(s)", "months" to "Month(s)", "years" to "Year(s)").forEach { (id, text) ->
                add(JsonObject().apply { addProperty("id", id); addProperty("text", text) }) } }) }
        // The tax group form offers the organisation's taxes to group.
        if (collection == "settings/taxgroups") getAsJsonObject("tax_group").add("taxes", JsonArray().apply {
            records["settings/taxes"]?.values?.forEach { add(it) }
        })
        // The organisation form offers the time zones the server knows (its own clock's zone ids), the languages and industries
        // kept under meta/, the date separators and, for each, the date formats written with it by group (each named with
        // today's date in it).
        if (collection == "organizations") {
            add("timezones", JsonArray().apply {
                java.time.ZoneId.getAvailableZoneIds().sorted().forEach { zone -> add(JsonObject().apply { addProperty("id", zone); addProperty("text", zone) }) }
            })
            listOf("languages", "industries").forEach { add(it, JsonArray().apply { records["meta/$it"]?.values?.forEach { row -> add(row) } }) }
            val separators = listOf("/", "-", ".")
            add("field_separators", JsonArray().apply { separators.forEach { add(it) } })
            add("date_formats", JsonArray().apply { separators.forEach { separator -> add(JsonObject().apply {
                addProperty("field_separator", separator)
                add("date_formats", JsonArray().apply { DATE_FORMATS.forEach { (group, patterns) -> add(JsonObject().apply {
                    addProperty("group", group)
                    add("values", JsonArray().apply { patterns.map { it.replace("/", separator) }.forEach { pattern -> add(JsonObject().apply {
                        addProperty("id", pattern)
                        addProperty("name", "$pattern [ " + LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH)) + " ]")
                    }) } })
                }) } })
            }) } })
        }
        // The task form offers the organization's users to assign a task to.
        if (collection == "tasks") add("users", JsonArray().apply {
            records["users"]?.values?.forEach { user ->
                add(JsonObject().apply { add("user_id", user.get("user_id")); add("name", user.get("name")) })
            }
        })
        // The expense form offers the expense accounts, the accounts it can be paid through, the employees and the reporting tags.
        if (collection == "expenses") {
            add("reporting_tags", JsonArray().apply { records["reportingtags"]?.values?.forEach { add(it) } })
            add("expense_accounts", accountsOf("expense"))
            add("paidthrough_accounts_list", accountsOf("cash", "bank", "credit_card"))
            add("employees", JsonArray().apply { records["employees"]?.values?.forEach { add(it) } })
        }
        // The item form offers the accounts its sales and its purchases are booked to.
        if (collection == "items") {
            add("sales_accounts", accountsOf("income", "other_income"))
            add("purchase_accounts", accountsOf("expense", "cost_of_goods_sold", "other_expense"))
        }
        // The invite form offers the organization's roles (the roles records).
        if (collection == "users") add("roles", JsonArray().apply { records["roles"]?.values?.forEach { add(it) } })
        // The payment and sales receipt forms offer the organization's payment modes.
        if (collection == "customerpayments" || collection == "salesreceipts") add("payment_modes", JsonArray().apply { records["paymentmodes"]?.values?.forEach { add(it) } })
        // The payment form offers the organization's bank and cash accounts to deposit a payment to.
        if (collection == "customerpayments") add("deposit_accounts", accountsOf("bank", "cash"))
        // The plan and addon forms offer the income accounts their price and setup fee are booked to, and so does a subscription's charge form.
        if (collection == "plans" || collection == "addons" || collection == "subscriptions") add("income_accounts_list", accountsOf("income"))
        // The organisation's settings lists (taxes, currencies, payment terms ...); a settings page (numbering, preferences) is no list.
        records.forEach { (name, values) ->
            if (name.startsWith("settings/") && name.split('/')[1] in SETTINGS_LISTS) add(listKey(name), JsonArray().apply { values.values.forEach { add(it) } })
        }
    }

    private fun setting(method: String, path: String, sent: JsonObject?, organization: JsonObject? = null): Pair<Int, JsonObject> {
        val stored = records.getOrPut(path) { LinkedHashMap() }
        // The general preferences' module switches are the organisation's own preferences (which its meta answers, and the
        // app's drawer follows): a save sets them there, and they are answered from there.
        val modules = organization?.takeIf { path == "settings/preferences/general" }
            ?.let { it.getAsJsonObject("preferences") ?: JsonObject().also { own -> if (sent != null) it.add("preferences", own) } }
        if (method == "PUT" || method == "POST") {
            val value = stored.getOrPut("") { JsonObject() }
            sent?.entrySet()?.forEach { (key, element) -> value.add(key, element) }
            modules?.let { own -> MODULE_FLAGS.forEach { (flag, key) -> sent?.get(flag)?.let { own.add(key, it) } } }
            // The units are saved as one list; a unit new to it gets its id here.
            if (path == "settings/units") value.getAsJsonArray("units")?.forEach { unit ->
                if (unit.isJsonObject && unit.asJsonObject.get("unit_id")?.isJsonNull != false) unit.asJsonObject.addProperty("unit_id", ids.incrementAndGet().toString())
            }
            // The expense preferences tell whether mileage is set up: a mileage category and a rate.
            if (path == "settings/preferences/expense") value.addProperty("is_mileage_configured", listOf("mileage_category_id", "mileage_category_name")
                .any { value.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString.orEmpty().isNotBlank() } && (value.get("mileage_rates")?.takeIf { it.isJsonArray }?.asJsonArray?.size() ?: 0) > 0)
        } else if (method != "GET") {
            return 405 to result(5, "Method $method is not allowed on $path")
        }
        val value = stored[""] ?: JsonObject()
        // The units list is answered at the top level ("units"), like the lists.
        if (path == "settings/units") return 200 to result(0, "success").apply { add("units", value.get("units") ?: JsonArray()) }
        return 200 to result(0, "success").apply { add(SETTING_KEYS[path] ?: "data", modules?.let { own ->
            value.deepCopy().apply { MODULE_FLAGS.forEach { (flag, key) -> addProperty(flag, own.get(key)?.asBoolean == true) } } } ?: value) }
    }

    /**
     * The subscription form's page: the subscription asked for (subscription_id), the customer (customer_id, else the
     * subscription's) as the form reads it, the plans and products that are not inactive, the subscription's plan's addons, and the plan of plan_code with its addons.
     */
    private fun subscriptionEditPage(query: Map<String, String>): JsonObject = editPage("subscriptions").apply {
        val subscription = query["subscription_id"]?.let { records["subscriptions"]?.get(it) }
        // The form shows the plan's unit price from its recurring_price: the subscription's price for the plan.
        // Its plan's billing period (the plan's, as the server keeps it), which the form multiplies a recurring addon's row by.
        subscription?.let { add("subscription", it.deepCopy().apply { get("plan")?.takeIf { p -> p.isJsonObject }?.asJsonObject?.let { plan ->
            if (!plan.has("recurring_price")) plan.add("recurring_price", plan.get("price"))
            period(records["plans"]?.get(plan.get("plan_code")?.asString)).let { (interval, unit) -> plan.addProperty("interval", interval); plan.addProperty("interval_unit", unit) }
        } }) }
        (query["customer_id"] ?: subscription?.get("customer_id")?.asString)?.let { records["contacts"]?.get(it) }?.let { contact ->
            add("customer", contact.deepCopy().apply {
                add("customer_id", contact.get("contact_id"))
                add("display_name", contact.get("contact_name"))
                add("contactpersons", contact.get("contact_persons") ?: JsonArray())
                // Its currency (its currency_id's, else the base currency) as the organization's settings hold it: the form
                // shows prices with its symbol and rounds them to its precision.
                records["settings/currencies"].orEmpty().values.let { c -> c.firstOrNull { contact.has("currency_id") && it.get("currency_id") == contact.get("currency_id") } ?: c.firstOrNull { it.get("is_base_currency")?.asBoolean == true } }
                    ?.let { currency -> listOf("currency_id", "currency_code", "currency_symbol", "price_precision").forEach { key -> currency.get(key)?.let { add(key, it) } } }
            })
        }
        add("plans", JsonArray().apply { records["plans"]?.values?.filter { it.get("status")?.asString != "inactive" }?.forEach { add(it) } })
        // The organisation's products that are not inactive, which the form offers to pick the plans of (a product's plans are
        // then listed by its product_id); each numbers its subscriptions as the product form set it (autonumber_enabled).
        add("products", JsonArray().apply { records["products"]?.values?.filter { it.get("status")?.asString != "inactive" }?.forEach {
            add(it.deepCopy().apply { addProperty("product_num_enabled", get("autonumber_enabled")?.asBoolean == true) }) } })
        // A new subscription's page: the organisation's subscription numbering (settings/subscriptions), whose next number the form shows where the product numbers none.
        if (subscription == null) nextNumber("subscriptions", SUBSCRIPTION_PREFIX).let { (prefix, next) -> add("subscription_preferences", JsonObject().apply {
            addProperty("prefix", prefix); addProperty("next_number", next); addProperty("subs_number", prefix + next) }) }
        // The addons of the subscription's plan (as its plan's details carry them), which the form reads the saved addons' units from.
        subscription?.let { add("addons", planAddons(records["plans"]?.get(it.get("plan")?.takeIf { p -> p.isJsonObject }?.asJsonObject?.get("plan_code")?.asString))) }
        // The organisation's payment terms, which the form offers to an invoice of a subscription not collected automatically.
        add("payment_terms", JsonArray().apply { records["settings/paymentterms"]?.values?.forEach { add(it) } })
        // The organisation's salespersons, which the form offers (SubscriptionEditpage.salespersons; the app keeps them on the device).
        add("salespersons", JsonArray().apply { records["salespersons"]?.values?.forEach { add(it) } })
        // The organisation's payment gateways, which the form offers for the invoices' online payment.
        add("payment_gateways", JsonArray().apply { records["settings/paymentgateways"]?.values?.forEach { add(it) } })
        // Whether the organisation lets invoices be paid in part (its invoice preferences), so the form offers the choice.
        addProperty("is_partial_payment_enabled_for_org", records["settings/preferences/invoices"]?.get("")?.get("is_partial_payment_enabled")?.asBoolean == true)
        // The plan of plan_code with its price (the form's unit price) from its recurring_price, as the plan form saves it.
        query["plan_code"]?.let { records["plans"]?.get(it) }?.let { add("plan", it.deepCopy().apply { add("addons", planAddons(it))
            if (!has("price")) add("price", get("recurring_price"))
            period(it).let { (interval, unit) -> addProperty("interval", interval); addProperty("interval_unit", unit) } }) }
        addProperty("today_date", LocalDate.now().toString())
    }

    /** A plan's addons as a server answers them: its product's active addons that apply to all its plans or list it (and those a plan record holds itself). */
    private fun planAddons(plan: JsonObject?): JsonArray = (plan?.getAsJsonArray("addons")?.deepCopy() ?: JsonArray()).apply {
        fun JsonObject.of(key: String) = get(key)?.asString
        if (plan != null) records["addons"]?.values?.filter { it.of("status") == "active" && it.of("product_id") == plan.of("product_id") &&
            (it.get("applicable_to_all_plans")?.asBoolean == true || it.getAsJsonArray("plans")?.any { p -> p.asJsonObject.of("plan_code") == plan.of("plan_code") } == true) }?.forEach { add(it) }
    }

    /**
     * The charges of a subscription of the sent form: its plan (price × quantity and the setup fee) and addons, at
     * the sent prices or else the stored ones; charged today, then once each period of the plan (a month when it names none).
     */
    private fun subscriptionEstimate(sent: JsonObject): JsonObject {
        fun money(value: Double) = "%.2f".format(value)
        val recurring = JsonArray()
        var recurringTotal = 0.0
        fun price(item: JsonObject, stored: JsonObject?) = item.get("price")?.takeIf { !it.isJsonNull }?.asDouble ?: stored?.get("price")?.asDouble ?: 0.0
        fun charge(items: JsonArray, name: String?, amount: Double) = items.add(JsonObject().apply {
            addProperty("name", name); addProperty("price", amount); addProperty("price_formatted", money(amount))
        })
        val lines = listOfNotNull(sent.getAsJsonObject("plan")?.let { it to records["plans"]?.get(it.get("plan_code")?.asString) }) +
            (sent.getAsJsonArray("addons") ?: JsonArray()).map { it.asJsonObject }.map { it to records["addons"]?.get(it.get("addon_code")?.asString) }
        lines.forEach { (item, stored) ->
            val amount = price(item, stored) * (item.get("quantity")?.asInt ?: 1)
            recurringTotal += amount
            charge(recurring, stored?.get("name")?.asString ?: (item.get("plan_code") ?: item.get("addon_code"))?.asString, amount)
        }
        val initial = recurring.deepCopy()
        val setupFee = sent.getAsJsonObject("plan")?.get("setup_fee")?.asString?.toDoubleOrNull() ?: 0.0
        if (setupFee > 0) charge(initial, "Setup fee", setupFee)
        val initialTotal = recurringTotal + setupFee
        val customer = records["contacts"]?.get(sent.get("customer_id")?.asString)
        val today = LocalDate.now()
        return result(0, "success").apply {
            add("subscription", JsonObject().apply {
                add("customer_id", sent.get("customer_id")); add("customer_name", customer?.get("contact_name"))
                addProperty("status", "live")
                add("plan", sent.get("plan")); add("addons", sent.get("addons") ?: JsonArray())
                add("initial_charge_items", initial)
                addProperty("initial_charge_date", today.toString()); addProperty("initial_charge_date_formatted", today.toString())
                listOf("subtotal", "total", "amount").forEach { addProperty("initial_charge_${it}_formatted", money(initialTotal)) }
                add("recurring_charge_items", recurring)
                listOf("subtotal", "total", "amount").forEach { addProperty("recurring_charge_${it}_formatted", money(recurringTotal)) }
                val next = nextBilling(today, records["plans"]?.get(sent.getAsJsonObject("plan")?.get("plan_code")?.asString)).toString()
                addProperty("next_billing_at", next); addProperty("next_billing_at_formatted", next)
                add("payment_modes", JsonArray())
            })
        }
    }

    /** The CRM records whose search_column (else their name) holds search_text, as "data". */
    private fun crmSearch(collection: String, query: Map<String, String>): JsonObject = result(0, "success").apply {
        val text = query["search_text"].orEmpty().lowercase()
        val column = query["search_column"] ?: if (collection == "crm/accounts") "account_name" else "last_name"
        add("data", JsonArray().apply {
            records[collection]?.values?.filter { it.get(column)?.asString.orEmpty().lowercase().contains(text) }?.forEach { add(it) }
        })
    }

    /**
     * A CRM contact or account made a customer (once: a later import finds the customer it made), with the CRM
     * contact as its primary contact person; "data" holds the customer's contact_id.
     */
    private fun crmImport(collection: String, crmId: String): Pair<Int, JsonObject> {
        val crm = records[collection]?.get(crmId) ?: return notFound(collection, crmId)
        val customer = records["contacts"]?.values?.firstOrNull { it.get("crm_id")?.asString == crmId } ?: create("contacts", JsonObject().apply {
            val name = crm.get("account_name")?.asString ?: listOfNotNull(crm.get("first_name")?.asString, crm.get("last_name")?.asString).joinToString(" ")
            addProperty("contact_name", name)
            addProperty("contact_type", "customer")
            addProperty("crm_id", crmId)
            crm.get("email")?.let { add("email", it) }
            add("contact_persons", JsonArray().apply {
                add(JsonObject().apply {
                    listOf("first_name", "last_name", "email", "phone").forEach { key -> crm.get(key)?.let { add(key, it) } }
                    addProperty("contact_person_id", ids.incrementAndGet().toString())
                    addProperty("is_primary_contact", true)
                })
            })
        })
        return 200 to result(0, "The CRM record has been imported.").apply { add("data", JsonObject().apply { add("contact_id", customer.get("contact_id")) }) }
    }

    /** The contacts whose name holds search_text, as autocomplete "results" (id and text). */
    private fun contactAutocomplete(query: Map<String, String>): JsonObject = result(0, "success").apply {
        val text = query["search_text"].orEmpty().lowercase()
        add("results", JsonArray().apply {
            records["contacts"]?.values?.filter { it.get("contact_name")?.asString.orEmpty().lowercase().contains(text) }?.forEach { contact ->
                add(JsonObject().apply { add("id", contact.get("contact_id")); add("text", contact.get("contact_name")) })
            }
        })
    }

    private fun currentUser(): Pair<Int, JsonObject> {
        val users = records["users"]?.values ?: emptyList<JsonObject>()
        val user = users.firstOrNull { it.get("is_current_user")?.asBoolean == true } ?: users.firstOrNull()
            ?: return 404 to result(1002, "The user does not exist.")
        return 200 to result(0, "success").apply { add("user", user) }
    }

    /**
     * The chosen organization's meta (organization_id) as the app stores it: the organization's record (its features,
     * preferences, setup states ...), the current user (its zuid names the signed-in account) and the user's role
     * permissions, and the meta params that its "keys" ask for and the record holds, at the top (custommodule_details:
     * the record's custom_modules).
     */
    private fun organizationMeta(query: Map<String, String>): Pair<Int, JsonObject> {
        val id = query["organization_id"] ?: return 400 to result(6041, "The organization id is missing.")
        val organization = records["organizations"]?.get(id) ?: return notFound("organizations", id)
        val keys = query["keys"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        return 200 to result(0, "success").apply {
            add("organization", organization)
            currentUser().second.get("user")?.let { add("user", it) }
            add("permission", currentUser().second.getAsJsonObject("user")?.getAsJsonObject("permission") ?: adminPermission())
            // The names the edition gives its modules (the organization's own, if it names them): an estimate is a quote.
            add("entity_display_names", organization.get("entity_display_names") ?: JsonParser.parseString("""{"estimate":{"singular":{"titlecase":"Quote","lowercase":"quote"},"plural":{"titlecase":"Quotes","lowercase":"quotes"}}}"""))
            organization.entrySet().forEach { (key, value) -> if (keys == null || key in keys) add(key, value) }
            if (keys == null || "custommodule_details" in keys) organization.get("custom_modules")?.let { add("custom_modules", it) }
        }
    }

    /** The role of a user whose record names none (its "permission"): the organization's admin, with full access to each module, report and setting. */
    private fun adminPermission() = JsonObject().apply {
        val full = JsonObject().apply { listOf("full_access", "can_view", "can_create", "can_edit", "can_delete").forEach { addProperty(it, true) } }
        PERMISSION_MODULES.forEach { add(it, full) }
        add("report", JsonObject().apply { PERMISSION_REPORTS.forEach { add(it, full) } })
        add("setting", JsonObject().apply { PERMISSION_SETTINGS.forEach { addProperty(it, true) } })
    }

    /**
     * Subscription reports, computed from the stored subscriptions month by month over the last six
     * months: the chart's points, and the last month's value as the KPI.
     */
    private fun report(name: String, query: Map<String, String>): JsonObject {
        // A product picked in the report's filter (product_id) counts only that product's subscriptions.
        val subscriptions = (records["subscriptions"]?.values?.toList() ?: emptyList())
            .filter { query["product_id"] == null || it.get("product_id")?.asString == query["product_id"] }
        val months = (5 downTo 0).map { YearMonth.now().minusMonths(it.toLong()) }
        if (name == "subscriptions_summary") {
            val from = months.first().atDay(1)
            fun count(field: String) = subscriptions.count { date(it, field)?.let { d -> !d.isBefore(from) } == true }
            return result(0, "success").apply {
                add("data", JsonObject().apply {
                    add("total", JsonObject().apply {
                        addProperty("activations", count("activated_at"))
                        addProperty("signups", count("created_date"))
                        addProperty("cancellations", count("cancelled_date"))
                        addProperty("reactivations", count("reactivated_date"))
                    })
                    add("chart_details", chart(months, "value") { month -> subscriptions.count { date(it, "created_date")?.let { d -> YearMonth.from(d) == month } == true }.toDouble() })
                })
            }
        }
        val metric: (YearMonth) -> Double = when (name) {
            "mrr", "netrevenue" -> { month -> mrr(subscriptions, month) }
            "activecustomers" -> { month -> activeCustomers(subscriptions, month).toDouble() }
            "arpu" -> { month -> arpu(subscriptions, month) }
            "userchurn" -> { month -> churn(subscriptions, month) }
            "ltv" -> { month -> churn(subscriptions, month).let { if (it == 0.0) 0.0 else arpu(subscriptions, month) * 100 / it } }
            else -> throw IllegalArgumentException("There is no report $name.")
        }
        val key = REPORT_KEYS.getValue(name)
        // The revenue report's page (response_option=1): the metric month by month from from_date to to_date.
        if (query["response_option"] == "1" && query.containsKey("from_date")) {
            val first = YearMonth.from(LocalDate.parse(query.getValue("from_date")))
            val end = YearMonth.from(LocalDate.parse(query["to_date"] ?: LocalDate.now().toString()))
            return result(0, "success").apply {
                add("data", JsonObject().apply {
                    add(key, JsonArray().apply {
                        generateSequence(first) { it.plusMonths(1) }.takeWhile { !it.isAfter(end) }.forEach { month ->
                            add(JsonObject().apply {
                                addProperty("date_formatted", month.format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.US)))
                                addProperty("value", metric(month))
                                addProperty("value_formatted", format(metric(month)))
                            })
                        }
                    })
                })
                add("page_context", JsonObject().apply {
                    addProperty("from_date_formatted", first.atDay(1).toString())
                    addProperty("to_date_formatted", end.atEndOfMonth().toString())
                })
            }
        }
        // The older revenue report page (request 338 of RevenueChartFragment and NetRevenueReportsActivity): rows of the
        // month (x) and the metric (y) from from_date to to_date, under the period's label.
        if (query.containsKey("from_date")) {
            val first = YearMonth.from(LocalDate.parse(query.getValue("from_date")))
            val end = YearMonth.from(LocalDate.parse(query["to_date"] ?: LocalDate.now().toString()))
            fun axis(formatted: String, value: Number) = JsonObject().apply { addProperty("f", formatted); addProperty("v", value) }
            return result(0, "success").apply {
                addProperty("label", "${first.atDay(1)} - ${end.atEndOfMonth()}")
                add("data", JsonObject().apply {
                    add("rows", JsonArray().apply {
                        generateSequence(first) { it.plusMonths(1) }.takeWhile { !it.isAfter(end) }.forEach { month ->
                            add(JsonObject().apply {
                                add("x", axis(month.format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.US)), month.monthValue))
                                add("y", axis(format(metric(month)), metric(month)))
                            })
                        }
                    })
                })
            }
        }
        val last = metric(months.last())
        // The change against the month before ("MOM"), in percent; none from nothing.
        val before = metric(months[months.size - 2])
        val change = if (before == 0.0) 0.0 else (last - before) * 100 / before
        return result(0, "success").apply {
            add("data", JsonObject().apply {
                add("chart_details", chart(months, key, metric))
                add("kpi_details", JsonObject().apply {
                    addProperty("kpi_value", last.toString())
                    addProperty("kpi_value_formatted", format(last))
                    add("percentages", JsonArray().apply {
                        add(JsonObject().apply { addProperty("type", "MOM"); addProperty("value", change); addProperty("value_formatted", format(change) + "%") })
                    })
                })
            })
        }
    }

    /**
     * Sales by customer: the stored invoices dated in the period (filter_by "TransactionDate.<key>", or from_date and
     * to_date), one row a customer with its invoice count, sales (sub_total) and sales with tax (total), and the sums.
     */
    /** A document's customer: the name it carries, else its customer_id's contact. */
    private fun customerName(record: JsonObject) =
        record.get("customer_name")?.asString ?: records["contacts"]?.get(record.get("customer_id")?.asString)?.get("contact_name")?.asString.orEmpty()

    private fun salesByCustomer(query: Map<String, String>, group: String = "customer_name"): JsonObject {
        val key = query["filter_by"]?.substringAfter('.') ?: "ThisMonth"
        val (from, to) = query["from_date"]?.let { LocalDate.parse(it) to LocalDate.parse(query.getValue("to_date")) } ?: period(key)
        val invoices = records["invoices"]?.values.orEmpty().filter { invoice ->
            (date(invoice, "date") ?: date(invoice, "created_date"))?.let { !it.isBefore(from) && !it.isAfter(to) } == true
        }
        fun amount(invoice: JsonObject, field: String) = invoice.get(field)?.asDouble ?: invoice.getAsJsonArray("line_items")
            ?.sumOf { line -> line.asJsonObject.let { (it.get("rate")?.asDouble ?: 0.0) * (it.get("quantity")?.asDouble ?: 1.0) } } ?: 0.0
        fun row(name: String, rows: List<JsonObject>) = JsonObject().apply {
            addProperty(group, name)
            addProperty("count", rows.size.toString())
            addProperty("quantity_formatted", rows.size.toString())
            addProperty("sales_formatted", format(rows.sumOf { amount(it, "sub_total") }))
            addProperty("sales_with_tax_formatted", format(rows.sumOf { amount(it, "total") }))
        }
        // Sales by item: the invoices' lines, one row an item with its quantity sold, amount and average price.
        if (group == "item_name") {
            val lines = invoices.flatMap { it.getAsJsonArray("line_items")?.map { line -> line.asJsonObject }.orEmpty() }
            fun quantity(rows: List<JsonObject>) = rows.sumOf { it.get("quantity")?.asDouble ?: 1.0 }
            fun sales(rows: List<JsonObject>) = rows.sumOf { (it.get("rate")?.asDouble ?: 0.0) * (it.get("quantity")?.asDouble ?: 1.0) }
            fun itemRow(rows: List<JsonObject>) = JsonObject().apply {
                addProperty("quantity_sold_formatted", format(quantity(rows))); addProperty("amount_formatted", format(sales(rows)))
            }
            return result(0, "success").apply {
                add("sales_by_item", JsonArray().apply { add(JsonObject().apply { add("sales", JsonArray().apply {
                    lines.groupBy { it.get("name")?.asString ?: it.get("item_name")?.asString ?: records["items"]?.get(it.get("item_id")?.asString)?.get("name")?.asString.orEmpty() }
                        .toSortedMap().forEach { (name, rows) -> add(itemRow(rows).apply {
                            addProperty("item_name", name); addProperty("average_price_formatted", format(sales(rows) / quantity(rows)))
                        }) }
                }) }) })
                add("page_context", JsonObject().apply {
                    add("sum_columns", itemRow(lines)); addProperty("has_more_page", false); addProperty("applied_filter", "TransactionDate.$key")
                    addProperty("from_date_formatted", from.toString()); addProperty("to_date_formatted", to.toString())
                })
            }
        }
        val byCustomer = invoices.groupBy { invoice ->
            if (group == "customer_name") customerName(invoice)
            else invoice.get(group)?.asString ?: records["salespersons"]?.get(invoice.get("salesperson_id")?.asString)?.get("salesperson_name")?.asString.orEmpty()
        }
        return result(0, "success").apply {
            add("sales", JsonArray().apply { byCustomer.toSortedMap().forEach { (name, group) -> add(row(name, group)) } })
            add("page_context", JsonObject().apply {
                add("sum_columns", row("", invoices).apply { remove(group) })
                addProperty("has_more_page", false)
                addProperty("total_pages", 1)
                addProperty("applied_filter", "TransactionDate.$key")
                addProperty("from_date_formatted", from.toString())
                addProperty("to_date_formatted", to.toString())
            })
        }
    }

    /**
     * Expenses by category: the stored expenses dated in the period (filter_by "TransactionDate.<key>", or from_date and
     * to_date), one row an expense account with its count and amounts (without and with tax), and the totals.
     */
    private fun expensesByCategory(query: Map<String, String>): JsonObject {
        val key = query["filter_by"]?.substringAfter('.') ?: "ThisMonth"
        val (from, to) = query["from_date"]?.let { LocalDate.parse(it) to LocalDate.parse(query.getValue("to_date")) } ?: period(key)
        val expenses = records["expenses"]?.values.orEmpty().filter { date(it, "date")?.let { day -> !day.isBefore(from) && !day.isAfter(to) } == true }
        fun amount(expense: JsonObject) = expense.get("sub_total")?.asDouble ?: expense.get("amount")?.asDouble ?: 0.0
        fun total(expense: JsonObject) = expense.get("total")?.asDouble ?: amount(expense)
        return result(0, "success").apply {
            add("expenses", JsonArray().apply {
                expenses.groupBy { it.get("account_name")?.asString ?: records["chartofaccounts"]?.get(it.get("account_id")?.asString)?.get("account_name")?.asString.orEmpty() }
                    .toSortedMap().forEach { (name, rows) -> add(JsonObject().apply {
                        addProperty("account_name", name); addProperty("count", rows.size.toString())
                        addProperty("amount_formatted", format(rows.sumOf(::amount))); addProperty("amount_with_tax_formatted", format(rows.sumOf(::total)))
                    }) }
            })
            addProperty("expense_count", expenses.size.toString())
            addProperty("total_amount_formatted", format(expenses.sumOf(::amount)))
            addProperty("total_amount_with_tax_formatted", format(expenses.sumOf(::total)))
            addProperty("has_more_page", false)
            addProperty("applied_filter", query["filter_by"] ?: "ExpenseDate.$key")
            addProperty("from_date_formatted", from.toString())
            addProperty("to_date_formatted", to.toString())
        }
    }

    /**
     * Sales by plan, addon and coupon: the stored subscriptions created between from_date and to_date, one row a plan
     * (addon, coupon) with its quantity and sales (price times quantity; a coupon's discount). Bad debts: the invoices
     * written off in the period, one row each with its customer and the amount written off.
     */
    private fun subscriptionSales(name: String, query: Map<String, String>): JsonObject {
        val from = query["from_date"]?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it) } ?: LocalDate.MIN
        val to = query["to_date"]?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it) } ?: LocalDate.MAX
        fun within(record: JsonObject, field: String) = date(record, field)?.let { !it.isBefore(from) && !it.isAfter(to) } == true
        val page = query.filterKeys { it in PAGING_KEYS } - "sort_column"
        if (name == "baddebts") return list(name, page, records["invoices"]?.values.orEmpty().filter { it.has("write_off_amount") && within(it, "write_off_date") }.map { invoice ->
            JsonObject().apply {
                addProperty("customer_name", customerName(invoice))
                add("plan_code", invoice.get("invoice_number"))
                addProperty("writeoff_bcyamount_formatted", format(invoice.get("write_off_amount").asDouble))
            }
        })
        // Each subscription's plan, addons or coupon, as (code, name, quantity, amount).
        val lines = records["subscriptions"]?.values.orEmpty().filter { within(it, "created_date") }.flatMap { sub ->
            fun line(item: JsonObject, key: String) = listOf(item.get("${key}_code")?.asString.orEmpty(), item.get("name")?.asString ?: item.get("${key}_name")?.asString.orEmpty(),
                item.get("quantity")?.asInt ?: 1, (item.get("quantity")?.asDouble ?: 1.0) * (item.get("price")?.asDouble ?: 0.0))
            when (name) {
                "salesbyplan" -> listOfNotNull(sub.getAsJsonObject("plan")?.let { line(it, "plan") })
                "salesbyaddon" -> sub.getAsJsonArray("addons")?.map { line(it.asJsonObject, "addon") }.orEmpty()
                else -> listOfNotNull(sub.get("coupon")?.takeIf { it.isJsonObject }?.asJsonObject?.let { line(it, "coupon").take(3) + (it.get("discount_amount")?.asDouble ?: 0.0) })
            }
        }
        val key = if (name == "salesbyaddon") "addon" else if (name == "coupons") "coupon" else "plan"
        return list(if (name == "coupons") name else "sales", page, lines.groupBy { it[0] }.map { (code, group) ->
            JsonObject().apply {
                addProperty("${key}_code", code as String)
                addProperty("${key}_name", group.first()[1] as String)
                addProperty("quantity", group.sumOf { it[2] as Int })
                addProperty("quantity_formatted", group.sumOf { it[2] as Int }.toString())
                addProperty("sales_formatted", format(group.sumOf { it[3] as Double }))
            }
        })
    }

    /**
     * Payments received: the stored customer payments dated in the period (filter_by "PaymentDate.<key>", or from_date
     * and to_date), oldest first, each with its customer, reference and the numbers of the invoices it paid.
     */
    private fun paymentsReceived(query: Map<String, String>): JsonObject {
        val key = query["filter_by"]?.substringAfter('.') ?: "ThisMonth"
        val (from, to) = query["from_date"]?.let { LocalDate.parse(it) to LocalDate.parse(query.getValue("to_date")) } ?: period(key)
        val payments = records["customerpayments"]?.values.orEmpty()
            .mapNotNull { payment -> (date(payment, "date") ?: date(payment, "created_date"))?.let { it to payment } }
            .filter { (day, _) -> !day.isBefore(from) && !day.isAfter(to) }.sortedBy { it.first }
        return result(0, "success").apply {
            add("customer_payments", JsonArray().apply {
                add(JsonObject().apply {
                    add("customerpayments", JsonArray().apply {
                        payments.forEach { (day, payment) ->
                            add(JsonObject().apply {
                                addProperty("customer_name", customerName(payment))
                                addProperty("date_formatted", day.toString())
                                addProperty("amount_formatted", format(payment.get("amount")?.asDouble ?: 0.0))
                                addProperty("reference_number", payment.get("reference_number")?.asString.orEmpty())
                                addProperty("invoice_numbers", payment.getAsJsonArray("invoices")?.mapNotNull { paid ->
                                    paid.asJsonObject.get("invoice_id")?.asString?.let { records["invoices"]?.get(it)?.get("invoice_number")?.asString }
                                }.orEmpty().joinToString(", "))
                            })
                        }
                    })
                })
            })
            add("page_context", JsonObject().apply {
                add("sum_columns", JsonObject().apply { addProperty("bcy_amount_formatted", format(payments.sumOf { it.second.get("amount")?.asDouble ?: 0.0 })) })
                addProperty("total_pages", "1")
                addProperty("has_more_page", false)
                addProperty("applied_filter", "PaymentDate.$key")
                addProperty("from_date_formatted", from.toString())
                addProperty("to_date_formatted", to.toString())
            })
        }
    }

    /**
     * AR aging summary: the stored invoices with a balance, per customer, split by how long they are past their due
     * date (number_of_columns intervals of interval_range days, the last one open-ended; "current" when not yet due).
     */
    private fun arAging(query: Map<String, String>): JsonObject {
        val columns = query["number_of_columns"]?.toIntOrNull() ?: 4
        val range = query["interval_range"]?.toIntOrNull() ?: 15
        val today = LocalDate.now()
        val labels = (0 until columns).map { if (it == columns - 1) "> ${it * range} Days" else "${it * range + 1} - ${(it + 1) * range} Days" }
        val open = records["invoices"]?.values.orEmpty().filter { (it.get("balance")?.asDouble ?: 0.0) > 0 }
        // The column of an invoice: -1 when current, else the interval its days overdue fall in.
        fun column(invoice: JsonObject): Int {
            val overdue = (date(invoice, "due_date") ?: date(invoice, "date") ?: today).until(today, java.time.temporal.ChronoUnit.DAYS)
            return if (overdue <= 0) -1 else minOf(((overdue - 1) / range).toInt(), columns - 1)
        }
        fun sums(invoices: List<JsonObject>) = JsonObject().apply {
            val balance = { invoice: JsonObject -> invoice.get("balance").asDouble }
            addProperty("total_formatted", format(invoices.sumOf(balance)))
            addProperty("fcy_total_formatted", format(invoices.sumOf(balance)))
            addProperty("current_formatted", format(invoices.filter { column(it) == -1 }.sumOf(balance)))
            add("intervals", JsonArray().apply {
                labels.forEachIndexed { index, label ->
                    add(JsonObject().apply { addProperty("interval", label); addProperty("amount_formatted", format(invoices.filter { column(it) == index }.sumOf(balance))) })
                }
            })
        }
        val byCustomer = open.groupBy(::customerName)
        return result(0, "success").apply {
            add("ar_aging_summary", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("group_name_formatted", "none")
                    add("invoiceagingsummary", JsonArray().apply {
                        byCustomer.toSortedMap().forEach { (name, invoices) -> add(sums(invoices).apply { addProperty("customer_name", name); add("contact", JsonObject()) }) }
                    })
                })
            })
            add("page_context", JsonObject().apply {
                addProperty("has_more_page", false)
                add("sum_columns", sums(open))
            })
        }
    }

    /** The first and last day of a report period key ("ThisMonth", "PreviousQuarter" ...), as of today. */
    private fun period(key: String): Pair<LocalDate, LocalDate> {
        val today = LocalDate.now()
        val back = key.startsWith("Previous")
        return when (key.removePrefix("This").removePrefix("Previous")) {
            "Today" -> today to today
            "Yesterday" -> today.minusDays(1) to today.minusDays(1)
            "Week" -> today.minusWeeks(if (back) 1 else 0).let { it.minusDays(it.dayOfWeek.value % 7L) }.let { it to it.plusDays(6) }
            "Month" -> YearMonth.from(today).minusMonths(if (back) 1 else 0).let { it.atDay(1) to it.atEndOfMonth() }
            "Quarter" -> YearMonth.of(today.year, (today.monthValue - 1) / 3 * 3 + 1).minusMonths(if (back) 3 else 0).let { it.atDay(1) to it.plusMonths(2).atEndOfMonth() }
            "Year" -> today.withDayOfYear(1).minusYears(if (back) 1 else 0).let { it to it.plusYears(1).minusDays(1) }
            else -> throw IllegalArgumentException("There is no report period $key.")
        }
    }

    private fun chart(months: List<YearMonth>, key: String, metric: (YearMonth) -> Double) = JsonObject().apply {
        add("chart_data", JsonArray().apply {
            add(JsonArray().apply {
                months.forEach { month ->
                    val value = metric(month)
                    add(JsonObject().apply {
                        addProperty("date", month.atEndOfMonth().toString())
                        addProperty("date_formatted", month.toString())
                        addProperty(key, value)
                        addProperty(key + "_formatted", format(value))
                    })
                }
            })
        })
    }

    /**
     * The receivables of the stored invoices: what their customers still owe (balance), the part past its due date
     * (overdue) and the rest (current, "sent").
     */
    private fun receivablesAging(): JsonObject {
        val today = LocalDate.now()
        val open = records["invoices"]?.values.orEmpty().filter { (it.get("balance")?.asDouble ?: 0.0) > 0 && it.get("status")?.asString !in setOf("draft", "void") }
        val total = open.sumOf { it.get("balance").asDouble }
        val overdue = open.filter { date(it, "due_date")?.isBefore(today) == true }.sumOf { it.get("balance").asDouble }
        return result(0, "success").apply {
            add("invoice", JsonObject().apply {
                addProperty("total", total)
                addProperty("total_formatted", format(total))
                addProperty("overdue", overdue)
                addProperty("overdue_formatted", format(overdue))
                addProperty("sent", total - overdue)
                addProperty("sent_formatted", format(total - overdue))
            })
        }
    }

    /** A one-page PDF that lists the answer's fields, one per line. */
    private fun pdf(answer: JsonObject): ByteArray {
        val lines = mutableListOf<String>()
        fun collect(prefix: String, element: JsonElement) {
            when {
                element.isJsonObject -> element.asJsonObject.entrySet().forEach { (key, value) -> collect(if (prefix.isEmpty()) key else "$prefix.$key", value) }
                element.isJsonArray -> element.asJsonArray.forEachIndexed { index, value -> collect("$prefix[$index]", value) }
                else -> lines.add("$prefix: ${if (element.isJsonNull) "" else element.asString}")
            }
        }
        answer.entrySet().filter { it.key != "code" && it.key != "message" }.forEach { (key, value) -> collect(key, value) }
        val text = lines.take(60).joinToString("") { line ->
            "(" + line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj T* "
        }
        val content = "BT /F1 10 Tf 12 TL 40 800 Td $text ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            out.length.also { out.append("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun liveAt(subscription: JsonObject, day: LocalDate): Boolean {
        val activated = date(subscription, "activated_at") ?: return false
        val cancelled = date(subscription, "cancelled_date")
        return !activated.isAfter(day) && (cancelled == null || cancelled.isAfter(day))
    }

    /** Monthly recurring revenue: each live subscription's amount brought to one month. */
    private fun mrr(subscriptions: List<JsonObject>, month: YearMonth): Double = subscriptions
        .filter { liveAt(it, month.atEndOfMonth()) }
        .sumOf { sub ->
            val amount = sub.get("amount")?.asDouble ?: 0.0
            val interval = (sub.get("interval")?.asInt ?: 1).coerceAtLeast(1)
            when (sub.get("interval_unit")?.asString) {
                "years" -> amount / (12.0 * interval)
                "weeks" -> amount * 52 / (12.0 * interval)
                else -> amount / interval
            }
        }

    private fun activeCustomers(subscriptions: List<JsonObject>, month: YearMonth): Int =
        subscriptions.filter { liveAt(it, month.atEndOfMonth()) }.mapNotNull { it.get("customer_id")?.asString }.toSet().size

    private fun arpu(subscriptions: List<JsonObject>, month: YearMonth): Double =
        activeCustomers(subscriptions, month).let { if (it == 0) 0.0 else mrr(subscriptions, month) / it }

    /** Percentage of the subscriptions live at the month's start that were cancelled in the month. */
    private fun churn(subscriptions: List<JsonObject>, month: YearMonth): Double {
        val start = month.atDay(1).minusDays(1)
        val atStart = subscriptions.filter { liveAt(it, start) }
        if (atStart.isEmpty()) return 0.0
        val lost = atStart.count { date(it, "cancelled_date")?.let { d -> YearMonth.from(d) == month } == true }
        return lost * 100.0 / atStart.size
    }

    /** A record's date [field] in the organization's date format, under [field]_formatted (kept as it was when the date is none). */
    private fun dateFigure(record: JsonObject, field: String) =
        date(record, field)?.let { record.addProperty(field + "_formatted", it.format(java.time.format.DateTimeFormatter.ofPattern(dateFormat))) }

    private fun date(record: JsonObject, field: String): LocalDate? =
        record.get(field)?.takeIf { it.isJsonPrimitive && it.asString.length >= 10 }?.let { LocalDate.parse(it.asString.take(10)) }

    private fun format(value: Double) = String.format(java.util.Locale.US, "%.2f", value)

    private fun single(collection: String, record: JsonObject, message: String) =
        result(0, message).apply {
            // A salesperson comes back under "salespersons" (SalesPersonObj), the other records under their singular name.
            add(if (collection == "salespersons") collection else singular(collection.substringAfterLast('/')), if (isCustomModule(collection)) record.deepCopy().apply { add("module_fields", moduleFields(collection, record)) } else answered(collection, record))
            // A custom module's record comes with its hash: who made it and when, and its status.
            if (isCustomModule(collection)) add("module_record_hash", JsonObject().apply {
                add("record_created_by_formatted", record.get("created_by")); add("created_time_formatted", record.get("created_date")); add("status", record.get("status"))
            })
        }

    /**
     * A custom module's fields (its layout: those its records carry), each with the value of [record] (none for a new
     * record's form): the one saved under its api name, else the one the record's own field carries.
     */
    private fun moduleFields(collection: String, record: JsonObject?) = JsonArray().apply {
        val own = record?.getAsJsonArray("module_fields")?.associateBy { it.asJsonObject.get("api_name")?.asString }.orEmpty()
        records[collection]?.values.orEmpty().flatMap { it.getAsJsonArray("module_fields") ?: JsonArray() }
            .distinctBy { it.asJsonObject.get("api_name")?.asString }.forEach { field ->
                val apiName = field.asJsonObject.get("api_name")?.asString
                add((own[apiName] ?: field).deepCopy().asJsonObject.apply {
                    if (own[apiName] == null) { remove("value"); remove("value_formatted") }
                    record?.get(apiName)?.let { add("value", it); add("value_formatted", it) }
                })
            }
    }

    private fun created(collection: String, record: JsonObject) =
        single(collection, record, "The ${entityName(collection).lowercase()} has been created.")

    private fun notFound(collection: String, id: String? = null) =
        404 to result(1002, (if (id == null) "$collection" else "${entityName(collection)} $id") + " does not exist.")

    private fun result(code: Int, message: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
    }

    /** The JSON a request sent: a JSON body, or the JSONString field of a form or multipart body. */
    private fun sentJson(contentType: String?, body: String): JsonObject? {
        if (body.isBlank()) return null
        val text = when {
            contentType?.startsWith("application/json") == true -> body
            contentType?.startsWith("multipart/") == true ->
                Regex("name=\"JSONString\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([\\s\\S]*?)\\r?\\n--").find(body)?.groupValues?.get(1)
            else -> parseQuery(body)["JSONString"]
        } ?: return null
        return JsonParser.parseString(text).takeIf(JsonElement::isJsonObject)?.asJsonObject
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun listKey(collection: String) = collection.substringAfterLast('/').let { LIST_KEYS[it] ?: if (isCustomModule(it)) "module_records" else it }

    /** A module an organization made for itself (its meta's custom_modules): its records are "module_record"s. */
    private fun isCustomModule(name: String) = records["organizations"].orEmpty().values.any { organization ->
        organization.getAsJsonArray("custom_modules")?.any { it.isJsonObject && it.asJsonObject.get("api_name")?.asString == name } == true
    }

    private fun idKey(collection: String) = ID_KEYS[collection] ?: (singular(collection.substringAfterLast('/')) + "_id")

    private fun entityName(collection: String) = singular(collection.substringAfterLast('/')).replaceFirstChar { it.uppercase() }

    private fun singular(name: String) = SINGULAR[name] ?: if (isCustomModule(name)) "module_record" else name.removeSuffix("s")

    private companion object {
        val SETTINGS_LISTS = setOf("taxes", "currencies", "taxauthorities", "taxexemptions", "taxregistrations", "paymentterms", "users", "senderemails", "paymentgateways", "taxgroups", "challantypes", "revenuerecognitionrules", "avatax_tax_codes")
        /** ISO 4217 currencies: code to name, symbol and minor-unit digits. */
        val ISO_CURRENCIES = mapOf("USD" to Triple("US Dollar", "$", 2), "EUR" to Triple("Euro", "€", 2), "GBP" to Triple("Pound Sterling", "£", 2),
            "INR" to Triple("Indian Rupee", "₹", 2), "JPY" to Triple("Yen", "¥", 0), "AUD" to Triple("Australian Dollar", "$", 2), "CAD" to Triple("Canadian Dollar", "$", 2),
            "CHF" to Triple("Swiss Franc", "CHF", 2), "CNY" to Triple("Yuan Renminbi", "¥", 2), "SGD" to Triple("Singapore Dollar", "$", 2),
            "AED" to Triple("UAE Dirham", "AED", 2), "ZAR" to Triple("Rand", "R", 2))
        val PUBLIC_MAIL_DOMAINS = setOf("gmail.com", "yahoo.com", "outlook.com", "hotmail.com", "live.com", "icloud.com", "aol.com", "zoho.com")
        val PAGING_KEYS = setOf("page", "per_page", "organization_id", "formatneeded", "accept", "print", "sort_column", "sort_order", "detailedlist", "showchild", "keys", "usestate", "response_option", "metrics", "from_date", "to_date")
        val ID_KEYS = mapOf("settings/senderemails" to "organization_contact_id", "salesreceipts" to "sales_receipt_id", "paymentmodes" to "payment_mode_id", "settings/paymentgateways" to "gateway_name", "plans" to "plan_code", "addons" to "addon_code", "coupons" to "coupon_code", "customerpayments" to "payment_id", "retainerinvoices" to "rendaro_id", "vendorpayments" to "payment_id", "chartofaccounts" to "account_id", "chartofaccounts/accounttypes" to "account_id", "settings/revenuerecognitionrules" to "rule_id")
        val SINGULAR = mapOf("taxes" to "tax", "currencies" to "currency", "customerpayments" to "payment", "vendorpayments" to "payment", "addresses" to "address", "timeentries" to "time_entry", "taxexemptions" to "tax_exemption", "taxauthorities" to "tax_authority", "taxregistrations" to "tax_registration", "exchangerates" to "exchange_rate", "chartofaccounts" to "chart_of_account", "recurringinvoices" to "recurring_invoice", "taxgroups" to "tax_group", "unbilledcharges" to "unbilled_charge", "paymentlinks" to "payment_link")
        /** The answer key of a list where it differs from its path ("exchangerates", "accounttypes"). */
        val LIST_KEYS = mapOf("salespersons" to "data", "paymentlinks" to "payment_links", "recurringinvoices" to "recurring_invoices", "taxauthorities" to "tax_authorities", "taxexemptions" to "tax_exemptions", "exchangerates" to "exchange_rates", "accounttypes" to "account_types", "paymentgateways" to "payment_gateways", "challantypes" to "challan_types", "revenuerecognitionrules" to "revenue_recognition_rules")
        /** The sales documents' number fields and the prefixes of an organisation's numbering for them before it sets its own (recurring invoices have no number). */
        val SALES_NUMBERS = mapOf("invoices" to ("invoice_number" to "INV-"), "estimates" to ("estimate_number" to "QT-"), "creditnotes" to ("creditnote_number" to "CN-"),
            "salesreceipts" to ("receipt_number" to "SR-"), "retainerinvoices" to ("rendaro_number" to "RET-"), "deliverychallans" to ("deliverychallan_number" to "DC-"), "recurringinvoices" to null)
        /** The prefix of an organisation's subscription numbering before it sets its own. */
        const val SUBSCRIPTION_PREFIX = "SUB-"
        val CHILDREN = mapOf("products" to listOf("plans", "addons", "coupons"))
        val NEXT_STATUSES = mapOf("submit" to "pending_approval", "approve" to "approved", "open" to "open")
        val STATUS_ACTIONS = mapOf("cancel" to "cancelled", "reactivate" to "live", "markasactive" to "active", "markasinactive" to "inactive", "void" to "void", "markassent" to "sent", "markasdraft" to "draft", "enable" to "active", "disable" to "inactive", "active" to "active", "inactive" to "inactive", "approve" to "approved", "reject" to "rejected")
        val PLAN_METRIC_DATES = mapOf("signups" to "created_date", "activations" to "activated_at", "cancellations" to "cancelled_date", "customers" to "activated_at")
        /** The general preferences' module switches, each with the organisation's preference (as its meta names it). */
        val MODULE_FLAGS = mapOf("is_estimates_enabled" to "is_estimate_enabled", "is_salesorder_enabled" to "is_salesorder_enabled", "is_sales_receipt_enabled" to "is_sales_receipt_enabled",
            "is_delivery_challan_enabled" to "is_deliverychallan_enabled", "is_credit_notes_enabled" to "is_creditnote_enabled", "is_recurring_invoices_enabled" to "is_recurring_invoice_enabled",
            "is_retainer_invoices_enabled" to "is_retainerinvoice_enabled", "is_subscription_enabled" to "is_subscription_enabled", "is_bill_of_supply_enabled" to "is_bill_of_supply_enabled",
            "is_projects_enabled" to "is_project_enabled", "is_payment_links_enabled" to "is_payment_links_enabled", "is_purchase_order_enabled" to "is_purchaseorder_enabled")
        val SETTING_KEYS = mapOf("settings/churnmessages" to "churn_messages_settings", "settings/preferences/contacts" to "preferences_contacts", "settings/preferences/general" to "preferences_general", "settings/taxsettings" to "tax_settings", "settings/preferences/expense" to "expense_preferences", "settings/preferences/invoices" to "preferences", "settings/preferences/items" to "preferences")

        /** The subscriptions each record report keeps: all, those in dunning (unpaid), those set to cancel at renewal. */
        val SUBSCRIPTION_REPORTS: Map<String, (JsonObject) -> Boolean> = mapOf(
            "subscriptiondetails" to { _ -> true },
            "subscriptionsunderrisk" to { sub -> sub.get("status")?.asString == "unpaid" },
            "nonrenewingsubscriptions" to { sub -> sub.get("status")?.asString == "non_renewing" || (sub.get("status")?.asString == "live" && sub.has("cancellation_date")) },
        )
        /** The date formats of each group, as written with the "/" separator (a long one is written with none). */
        val DATE_FORMATS = mapOf("short" to listOf("MM/dd/yy", "dd/MM/yy", "yy/MM/dd"), "medium" to listOf("MM/dd/yyyy", "dd/MM/yyyy", "yyyy/MM/dd"),
            "long" to listOf("dd MMM yyyy", "dd MMMM yyyy", "MMMM dd, yyyy"))
        val ORGANIZATION_DEFAULTS = mapOf("language_code" to "en", "time_zone" to "UTC", "date_format" to "MM/dd/yyyy", "field_separator" to "/", "fiscal_year_start_month" to "january", "phone" to "", "fax" to "", "website" to "")
        /** The modules and reports of a role's permissions, as the organization's meta names them. */
        val PERMISSION_MODULES = listOf("salesorder", "customer", "subscriptions", "products", "plan", "addon", "coupon", "item", "project", "compositeitem",
            "bundle", "packages", "invoice", "inventory_adjustment", "transfer_order", "vendor", "shipment_order", "purchaseorder", "bill", "customer_payment",
            "vendor_payment", "purchase_receive", "salesreturn", "salesreturn_receive", "picklist", "expense", "estimate", "creditnote", "vendor_credit", "ewaybill",
            "bank", "journal", "deliverychallan", "sales_receipt", "inventorycount", "putaway", "moveorder", "account", "task_reminder", "purchase_request")
        /** What a role may do in the settings, as the organization's meta names it. */
        val PERMISSION_SETTINGS = listOf("full_access", "manage_users", "templates", "update_org_profile", "preferences", "tax", "subscription", "tax_filing", "email_templates")
        val PERMISSION_REPORTS = listOf("sales_by_customer", "sales_by_item", "sales_by_salesperson", "expenses_by_category", "project_details", "timesheet_details",
            "zom_inventory", "storage_details", "mrr", "arpu", "ltv", "userchurn", "subscriptions_reports", "customer_balance_summary", "customer_payments",
            "ar_aging_summary", "ar_aging_details", "location_report", "net_revenue", "active_customers", "subscription_summary", "sales_by_plan", "sales_by_addon")
        val PERIODS = listOf("Today", "ThisWeek", "ThisMonth", "ThisQuarter", "ThisYear", "Yesterday", "PreviousWeek", "PreviousMonth", "PreviousQuarter", "PreviousYear")
        val REPORT_KEYS = mapOf("mrr" to "net_mrr", "netrevenue" to "net_revenue", "activecustomers" to "active_customers", "arpu" to "arpu", "userchurn" to "userchurn", "ltv" to "ltv")
    }
}
