/*
 * Singleton function that returns its string argument unchanged.
 */
package app.net.yok

object IdentityFunction : (String) -> String {
    override fun invoke(param: String): String {
        return param
    }
}
