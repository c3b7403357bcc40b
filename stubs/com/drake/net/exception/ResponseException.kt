// Stand-in for Drake Net (com.drake.net), written for this project. Thrown when the server answers
// with a status outside 2xx.
package com.drake.net.exception

import java.io.IOException

class ResponseException(code: Int, body: String) : IOException("HTTP $code: $body")
