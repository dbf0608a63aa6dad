/* Replacement for the outside UI toolkit's empty one-dimensional data source: the base type that row data sources extend. */
package oracle.ewt.dataSource;

public class NullOneDDataSource
{
  public NullOneDDataSource()
  {
  }
}
