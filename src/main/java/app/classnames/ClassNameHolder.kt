/*
 * Exposes the canonical names of two imported types as static String fields, set when the object
 * initializes.
 */
package app.classnames

import namedtypes.FirstNamedType
import namedtypes.SecondNamedType

object ClassNameHolder {

    @JvmField
    val firstClassName: String = FirstNamedType::class.java.canonicalName

    @JvmField
    val secondClassName: String = SecondNamedType::class.java.canonicalName
}
