/*
 * Callback that takes a message string and has an empty body.
 */
package com.syvetor.drama.play

internal val ReceiveAwardNewUserLambda = { errorMessage: String ->

}
