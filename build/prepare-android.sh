#!/usr/bin/env bash
# Build step (run by Maven's antrun in generate-sources): unpacks the .aar libraries that
# maven-dependency-plugin copied, puts their classes on the class paths, makes R with Debian's aapt
# (from src/main/res and the libraries' res) and writes BuildConfig, as the Android Gradle plugin would.
# Arguments: the server's base URL, the featured carousel's scroll delay (ms), the version name.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
server_url=$1 carousel_delay=$2 version_name=$3

unpack() { # $1 = folder of .aar files, $2 = folder their classes go to, $3 = folder of aars to skip
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    if [ -n "$3" ] && [ -e "$3/$name.aar" ]; then continue; fi
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]; fi
      done
      if [ -d "$dir/res" ]; then
        # aapt refuses some newer resource forms: write them the old way
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"/\1/g; s/(<attr )format="[^"]*" ([^>]*name="android:)/\1\2/g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      fi
    fi
  done
}
mkdir -p $T/classes $T/test-classes $T/aar $T/tmp  # tmp: the tests' java.io.tmpdir
unpack $T/aar-files/main $T/classes ""
unpack $T/aar-files/test $T/test-classes $T/aar-files/main

res_args=() packages=()
for aar in $T/aar-files/main/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_

mkdir -p $T/generated-sources/buildconfig/com/peldatix/android
cat > $T/generated-sources/buildconfig/com/peldatix/android/BuildConfig.java <<JAVA
/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.peldatix.android;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.peldatix.android";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "$version_name";
  // Field from build setting: ugz.server.url
  public static final com.peldatix.android.Server SERVER = new com.peldatix.android.Server("$server_url");
  // Field from build setting: ugz.carousel.delay
  public static final long FEATURED_CAROUSEL_SCROLL_DELAY = ${carousel_delay}L;
}
JAVA
