// Stand-in for an obfuscated Room internal: an SQL query with its bound arguments.
package d1;

public final class DatabaseQuery {
    public final String sql;
    public final String[] args;

    public DatabaseQuery(String sql, String[] args) {
        this.sql = sql;
        this.args = args;
    }
}
