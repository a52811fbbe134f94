/*
 * Simple id-and-name record whose equality and hash depend only on id, so Product(1, "a") equals
 * Product(1, "b"), and hashCode 31 + id stays consistent with that.
 */
package app.ui.model;

public class Product
{

    public int id;
    public String name;


    public Product(int id, String name)
    {
        super();
        this.id = id;
        this.name = name;
    }



    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // Comparing getClass means a subclass instance never equals a Product, even when the ids
        // match.
        if (obj == null || Product.class != obj.getClass())
            return false;
        final Product other = (Product) obj;
        return this.id == other.id;
    }

    @Override
    public int hashCode()
    {
        return 31 + this.id;
    }

    @Override
    public String toString()
    {
        return "Product [id=" + this.id + ", name=" + this.name + "]";
    }
}
