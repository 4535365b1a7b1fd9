package unnamed

/**
 * Answer of the user service to a user info request; null when there is none.
 */
interface UserInfoCallback {
    fun onUserInfo(userInfo: UserInfo2?)

    fun onFailure(errorMessage: String?)
}
