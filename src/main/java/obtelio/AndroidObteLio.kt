/*
 * Reads a float attribute from a TypedArray only when b_2.d accepts the XML parser and the
 * attribute name, and otherwise returns the caller's default. Either way, it folds the array's
 * changing-configuration flags into config. Equality and hashing combine the parser with those
 * accumulated flags.
 */
package obtelio

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import p1.b_2
import q0.c_2

class AndroidObteLio(val xmlParser: XmlResourceParser) {
    var config = 0

    val c = c_2(8).apply {
        r_3 = FloatArray(64)
    }

    fun a(typedArray: TypedArray, attrName: String, index: Int, default: Float): Float {
        val value = if (b_2.d(xmlParser, attrName)) {
            typedArray.getFloat(index, default)
        } else {
            default
        }
        b(typedArray.changingConfigurations)
        return value
    }

    fun b(value: Int) {
        // OR-ing keeps every flag seen so far, so config only gains bits; for example, a config of
        // 0x1 combined with a value of 0x4 gives 0x5.
        config = value or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidObteLio) return false
        return xmlParser == other.xmlParser && config == other.config
    }

    override fun hashCode(): Int = config.hashCode() + xmlParser.hashCode() * 31

    override fun toString(): String = "AndroidObteLio(xmlParser=$xmlParser, config=$config)"
}
