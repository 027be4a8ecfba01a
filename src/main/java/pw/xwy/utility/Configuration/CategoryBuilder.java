/*
 * Builds a Category fluently: the constructor creates it, each add method appends a child and
 * returns this, and get returns that same instance.
 */
package pw.xwy.utility.Configuration;

public class CategoryBuilder {

    Category category;

    public CategoryBuilder(String name) {
        this.category = new Category(name);
    }

    public CategoryBuilder addCategory(Category category) {
        this.category.add(category);
        return this;
    }

    public CategoryBuilder addKeyValue(KeyValue value) {
        this.category.add(value);
        return this;
    }

    public Category get() {
        return this.category;
    }

}
