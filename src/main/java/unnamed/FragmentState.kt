/*
 * Pairs a Fragment with its position, offset, tab index, count, tag and selection flag, and gives
 * value equality over those fields.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(
        var fragment: Fragment
) {
    var position: Int = 0
    var offset: Int = 0
    var tabIndex: Int = 0
    var count: Int = 0
    var tag: String? = null
    var selected: Boolean = false
    /**
     * The custom setter name keeps this setter from clashing on the JVM with setSelected, which is
     * generated for selected; both properties read and write the same flag.
     */
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }

    /**
     * Equality and the hash below cover every field except fragment, so states for different
     * fragments with equal fields are equal.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        // Requires an exact class match, so a subclass instance never equals a FragmentState.
        if (FragmentState::class.java != other?.javaClass) {

            return false
        }

        val that: FragmentState = other as FragmentState

        if (selected != that.selected) {

            return false
        }

        if (tag != that.tag) {

            return false
        }

        if (position != that.position) {

            return false
        }

        if (tabIndex != that.tabIndex) {

            return false
        }

        if (offset != that.offset) {

            return false
        }

        return count == that.count
    }

    override fun hashCode(): Int {

        var result: Int = java.lang.Boolean.hashCode(selected)
        // Kotlin's hashCode on a nullable value gives 0 for a null tag.
        result = 31 * result + tag.hashCode()
        result = 31 * result + position
        result = 31 * result + tabIndex
        result = 31 * result + offset
        result = 31 * result + count
        return result
    }
}
