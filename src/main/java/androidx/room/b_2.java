/*
 * Defers one of two static QueryInterceptorDatabase calls on the stored database: selector 0 calls
 * l, and any other value calls b.
 */
package androidx.room;

public final class b_2
  implements Runnable
{
  public final QueryInterceptorDatabase database;
  public final int selector;
  
  public b_2(QueryInterceptorDatabase database, int selector)
  {
    this.selector = selector;
    this.database = database;
  }
  
  @Override
  public final void run()
  {
    switch (selector)
    {
    default: 
      QueryInterceptorDatabase.b(database);
      return;
    case 0: 
      QueryInterceptorDatabase.l(database);
      return;
    }
  }
}
