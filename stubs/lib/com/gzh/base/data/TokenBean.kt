// Stand-in for the gzh base SDK's token bean (the app reads no field of it).
package com.gzh.base.data

class TokenBean
