/*
 * ndkmodel: the native methods of TabFragment1.
 * The strings are read as UTF-16, with the char counts that Java passes.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>

static const char m_sUpper[]  = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
static const char m_sLower[]  = "abcdefghijklmnopqrstuvwxyz";
static const char m_sSymbol[] = "!#$%&()*+,-./:;<=>?@[]^_{}~";
static const char m_sNumber[] = "0123456789";

/*
 * Finds the host of the URL in pUrl[0..iLen): scheme, user info, port, path, query, fragment and
 * a leading "www." are left out. Sets *piStart and returns the host's length.
 */
static int domainName(const jchar *pUrl, int iLen, int *piStart)
{
  int i;
  int iStart = 0;
  int iEnd = iLen;

  for (i = 0 ; i + 2 < iLen ; i++)
  if ((pUrl[i] == ':') && (pUrl[i + 1] == '/') && (pUrl[i + 2] == '/'))
  {
    iStart = i + 3;
    break;
  }

  for (i = iStart ; i < iEnd ; i++)
  if ((pUrl[i] == '/') || (pUrl[i] == '?') || (pUrl[i] == '#'))
  iEnd = i;

  for (i = iStart ; i < iEnd ; i++)
  if (pUrl[i] == '@')
  iStart = i + 1;

  for (i = iStart ; i < iEnd ; i++)
  if (pUrl[i] == ':')
  iEnd = i;

  if ((iEnd - iStart > 4) && (pUrl[iStart] == 'w') && (pUrl[iStart + 1] == 'w') && (pUrl[iStart + 2] == 'w') && (pUrl[iStart + 3] == '.'))
  iStart += 4;

  *piStart = iStart;
  return(iEnd - iStart);
}

/* 64-bit FNV-1a over UTF-16 units */
static uint64_t hash(uint64_t h, const jchar *pText, int iLen)
{
  int i;

  for (i = 0 ; i < iLen ; i++)
  {
    h ^= pText[i];
    h *= 0x100000001b3ULL;
  }
  return(h);
}

/* splitmix64 */
static uint64_t nextRandom(uint64_t *pState)
{
  uint64_t z = (*pState += 0x9e3779b97f4a7c15ULL);

  z = (z ^ (z >> 30)) * 0xbf58476d1ce4e5b9ULL;
  z = (z ^ (z >> 27)) * 0x94d049bb133111ebULL;
  return(z ^ (z >> 31));
}

JNIEXPORT jstring JNICALL Java_fr_cydevex_quelea_TabFragment1_getDomainName(JNIEnv *env, jclass clazz, jstring strUrl, jint iMaxUrl)
{
  const jchar *pUrl = (*env)->GetStringChars(env, strUrl, NULL);
  int iStart = 0;
  int iLen = domainName(pUrl, iMaxUrl, &iStart);
  jstring strDomain = (*env)->NewString(env, pUrl + iStart, iLen);

  (*env)->ReleaseStringChars(env, strUrl, pUrl);
  return(strDomain);
}

/*
 * iPassLen characters drawn from the classes switched on, or from all four when none is. The seed
 * is hashed from the master and the domain name of the URL, so a URL and its domain give the same.
 */
JNIEXPORT jstring JNICALL Java_fr_cydevex_quelea_TabFragment1_getPassword(JNIEnv *env, jclass clazz, jstring strMaster, jint iMaxMaster, jstring strUrl, jint iMaxUrl, jboolean upper, jboolean lower, jboolean symbol, jboolean number, jint iPassLen)
{
  const jchar *pMaster = (*env)->GetStringChars(env, strMaster, NULL);
  const jchar *pUrl = (*env)->GetStringChars(env, strUrl, NULL);
  const jchar  cSeparator = 0;
  jchar        *pPassword = malloc(sizeof(jchar) * (iPassLen + 1));
  char         sChars[128] = "";
  int          iChars = 0;
  int          iStart = 0;
  int          iDomain = domainName(pUrl, iMaxUrl, &iStart);
  uint64_t     uState = 0xcbf29ce484222325ULL;
  jstring      strPassword;
  int          i;

  if (!upper && !lower && !symbol && !number)
  upper = lower = symbol = number = JNI_TRUE;

  if (upper)
  iChars += sprintf(sChars + iChars, "%s", m_sUpper);
  if (lower)
  iChars += sprintf(sChars + iChars, "%s", m_sLower);
  if (symbol)
  iChars += sprintf(sChars + iChars, "%s", m_sSymbol);
  if (number)
  iChars += sprintf(sChars + iChars, "%s", m_sNumber);

  uState = hash(uState, pMaster, iMaxMaster);
  uState = hash(uState, &cSeparator, 1);
  uState = hash(uState, pUrl + iStart, iDomain);

  for (i = 0 ; i < iPassLen ; i++)
  pPassword[i] = sChars[nextRandom(&uState) % iChars];

  strPassword = (*env)->NewString(env, pPassword, iPassLen);
  free(pPassword);
  (*env)->ReleaseStringChars(env, strMaster, pMaster);
  (*env)->ReleaseStringChars(env, strUrl, pUrl);
  return(strPassword);
}
