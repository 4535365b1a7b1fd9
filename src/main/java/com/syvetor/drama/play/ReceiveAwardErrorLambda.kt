/*
 * Error callback for the drama withdraw request; it accepts the message and does nothing with it.
 */
package com.syvetor.drama.play

internal val ReceiveAwardErrorLambda = { errorMessage: String ->
}
