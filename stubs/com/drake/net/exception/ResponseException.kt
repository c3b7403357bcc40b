// Stand-in for Drake Net (com.drake.net), written for this project. Thrown when the server answers
// with a status outside 2xx.
package com.drake.net.exception

import java.io.IOException

class ResponseException(val code: Int, val body: String) : IOException("HTTP $code: $body")
