// Retrofit's HTTP annotations under the shortened names the app's API interfaces use.
package ts

typealias a_2 = retrofit2.http.Body
typealias b_2 = retrofit2.http.DELETE
typealias d_2 = retrofit2.http.FieldMap
typealias e = retrofit2.http.FormUrlEncoded
typealias f_2 = retrofit2.http.GET
typealias l_2 = retrofit2.http.Multipart
typealias o = retrofit2.http.POST
typealias p = retrofit2.http.PUT
typealias q = retrofit2.http.Part
typealias s = retrofit2.http.Path
typealias u_2 = retrofit2.http.QueryMap
/**
 * These full-name aliases let code in package ts use the annotations without importing
 * retrofit2.http.
 */
typealias Body = retrofit2.http.Body
typealias DELETE = retrofit2.http.DELETE
typealias GET = retrofit2.http.GET
typealias POST = retrofit2.http.POST
typealias PUT = retrofit2.http.PUT
typealias Path = retrofit2.http.Path
typealias QueryMap = retrofit2.http.QueryMap
