/*
 * Defers a three-operand static call: run() casts first, second and third to the types the
 * selected case needs and passes them on in order. Selector 0 sends a database, a query and its
 * program to QueryInterceptorDatabase.j, and any other value goes to g2_2.e.
 */
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.my.target.g2_2;
import com.my.target.z4_2;

public final class c_2
  implements Runnable
{
  public final Object first;
  public final Object second;
  /**
   * Only 0 is tested, so all other values take the default branch.
   */
  public final int selector;
  public final Object third;
  
  public c_2(Object first, Object second, Object third, int selector)
  {
    this.selector = selector;
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  @Override
  public final void run()
  {
    switch (selector)
    {
    default: 
      g2_2.e((g2_2)first, (z4_2)second, (Context)third);
      return;
    case 0: 
      QueryInterceptorDatabase.j((QueryInterceptorDatabase)first, (SupportSQLiteQuery)second, (QueryInterceptorProgram)third);
      return;
    }
  }
}
