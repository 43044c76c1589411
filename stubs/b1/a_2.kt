// Stand-in for an obfuscated privacy-sandbox ads internal: the request that z0.a_2's manager takes.
package b1

class a_2
