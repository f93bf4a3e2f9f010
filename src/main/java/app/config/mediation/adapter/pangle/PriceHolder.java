/*
 * Pairs any ad object with a price in two mutable public fields.
 */
package app.config.mediation.adapter.pangle;

public class PriceHolder {
    public Object data;
    public double price;

    public PriceHolder(Object data, double price) {
        this.price = price;
        this.data = data;
    }
}
