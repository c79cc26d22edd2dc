// Stands in for Compose ui-graphics' internal colorspace DoubleFunction: a function of one Double.
package colorspace

interface DoubleFunction {
    fun invoke(x: Double): Double
}
