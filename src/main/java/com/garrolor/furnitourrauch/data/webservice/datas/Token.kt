/*
 * Holds a parsed bearer token and derives the Authorization header value from its access token.
 */
package com.garrolor.furnitourrauch.data.webservice.datas

class Token(
	val sourceRaw: String,

	//{"access_token":"...","expires_in":899,"token_type":"Bearer","scope":"Mobile"}
	val accessToken: String,
	val expiresIn: Int,
	val tokenType: String,
	val scope: String
) {
	val authorizationHeader = "Bearer $accessToken"
}
