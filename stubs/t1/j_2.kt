// Stands in for Compose's internal colorspace DoubleFunction (shrunk t1.j_2).
package t1

interface j_2 {
    fun b(d: Double): Double
}
