#!/usr/bin/env bash
# Instala MariaDB (paquete de Debian) si falta, lo arranca, crea la base y el usuario
# de src/main/resources/db.properties y carga el esquema.
set -e
cd "$(dirname "$0")/src/main/resources"
dato() { sed -n "s/^$1=//p" db.properties; }
url=$(dato url) user=$(dato user) password=$(dato password)
base=${url##*/}
if ! command -v mariadbd >/dev/null; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -yq mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS $base;
    CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
    GRANT ALL ON $base.* TO '$user'@'localhost';"
mariadb "$base" < schema.sql
